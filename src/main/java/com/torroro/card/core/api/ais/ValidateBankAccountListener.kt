/*
 * Callback for CardSdk.validateBankAccountAIS; it receives the consent outcome.
 */
package com.torroro.card.core.api.ais

fun interface ValidateBankAccountListener {
    fun onValidationDone(result: ValidateBankAccountResult)
}
