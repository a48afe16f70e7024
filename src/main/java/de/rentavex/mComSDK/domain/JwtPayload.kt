package de.rentavex.mComSDK.domain

/**
 * Payload part of the merchant server JWT, read with Klaxon. Claims not named here are ignored.
 */
data class JwtPayload(
    val payload: Payload
) {
    /**
     * applicationId is also the IV of the customer-data encryption; encryptionKey is the RSA public
     * key (Base64) that wraps the AES key.
     */
    data class Payload(
        val applicationId: String,
        val customerId: String? = null,
        val encryptionKey: String = ""
    )
}
