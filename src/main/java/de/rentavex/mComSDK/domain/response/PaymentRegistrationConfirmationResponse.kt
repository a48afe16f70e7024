/*
 * Confirms a payment registration with a PSP JWT and a reassignable application id.
 */
package de.rentavex.mComSDK.domain.response

class PaymentRegistrationConfirmationResponse {
    val pspJWT: String = ""
    var applicationId: String = ""
}
