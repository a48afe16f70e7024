/*
 * Outcome of a payment token registration, either a failure or a success.
 */
package de.rentavex.mComSDK.enums

enum class PaymentTokenRegistrationResponseStatus{
    FAILURE,
    SUCCESS;
}
