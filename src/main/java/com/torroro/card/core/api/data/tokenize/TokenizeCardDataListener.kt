/*
 * Callback for CardSdk.tokenizeCardData; it receives the token details or an error state.
 */
package com.torroro.card.core.api.data.tokenize

fun interface TokenizeCardDataListener {
    fun onDataTokenized(result: TokenizeCardDataResult)
}
