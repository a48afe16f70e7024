/*
 * Module-internal outcome of payment token registration: an optional error list, an optional PSP
 * JWT and a status.
 */
package de.rentavex.mComSDK.domain.response

import de.rentavex.mComSDK.enums.PaymentTokenRegistrationError
import de.rentavex.mComSDK.enums.PaymentTokenRegistrationResponseStatus

internal class PaymentTokenRegistrationResponse {
    var errorCodes: MutableList<PaymentTokenRegistrationError>? = null
    var pspJWT: String? = null
    /**
     * Starts as FAILURE, so success must be set explicitly.
     */
    var responseStatus: PaymentTokenRegistrationResponseStatus =
        PaymentTokenRegistrationResponseStatus.FAILURE
}
