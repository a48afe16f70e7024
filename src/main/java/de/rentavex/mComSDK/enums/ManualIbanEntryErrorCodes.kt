/*
 * Error reasons that a manual IBAN entry can end with, including user cancellation.
 */
package de.rentavex.mComSDK.enums

enum class ManualIbanEntryErrorCodes{
    INVALID_AUTHENTICATION,
    REGISTRATION_DECLINED,
    USER_CANCELLED,
    UNEXPECTED_ERROR;
}
