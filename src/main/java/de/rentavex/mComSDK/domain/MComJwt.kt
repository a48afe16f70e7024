/*
 * Holds top-level string claims plus a nested Payload that is built eagerly, so it is never null.
 */
package de.rentavex.mComSDK.domain

internal class MComJwt {
    val iss: String = ""
    val payload: Payload = Payload()
    val integrationId: String = ""
    val exp: String = ""
    val jta: String = ""
    val jti: String = ""

    /**
     * Every field is a read-only string except sddMandateProvided, whose null stays distinct from
     * false.
     */
    class Payload {
        val applicationId: String = ""
        val deviceId: String = ""
        val paymentMethodType: String = ""
        val paymentRegistrationId: String = ""
        val authenticationToken: String = ""
        var sddMandateProvided: Boolean? = null
    }
}
