/*
 * Errors in a manual IBAN entry meant for the user, such as a bad check digit.
 */
package de.rentavex.mComSDK.enums

enum class ManualIbanEntryErrorCodesForUser{
    INVALID_APPLICATION_ID,
    INVALID_IBAN,
    INVALID_IBAN_CHECK_DIGIT,
    INVALID_BANK_CODE,
    INVALID_IBAN_COUNTRY_CODE,
    UNEXPECTED_ERROR;
}
