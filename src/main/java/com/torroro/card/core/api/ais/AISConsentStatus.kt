/*
 * Outcome of a bank account validation, carried in ValidateBankAccountResult.
 */
package com.torroro.card.core.api.ais

enum class AISConsentStatus {
    CONSENT_APPROVED,
    CONSENT_DECLINED,
    CONSENT_NOT_CREATED,
    USER_CANCELLED,
    COULD_NOT_GET_AIS_CONSENT
}
