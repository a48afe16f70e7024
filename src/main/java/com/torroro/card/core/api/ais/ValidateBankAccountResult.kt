/*
 * Wraps the AISConsentStatus that is passed to ValidateBankAccountListener.
 */
package com.torroro.card.core.api.ais

data class ValidateBankAccountResult(
    val consentStatus: AISConsentStatus
)
