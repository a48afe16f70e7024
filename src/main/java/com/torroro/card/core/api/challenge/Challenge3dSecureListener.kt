/*
 * Callback for CardSdk.challenge3dSecure; Update3dSecureResultAsyncTask also reports to it.
 */
package com.torroro.card.core.api.challenge

fun interface Challenge3dSecureListener {
    fun on3dSecureDone(result: Challenge3dSecureResult)
}
