/*
 * Holds nullable strings for the 3-D Secure version, transaction id, ACS URL and payload;
 * Serializable so ChallengeSecure3dRequestDTO can serialize it.
 */
package com.torroro.card.core.internal.dto.secure3d

import java.io.Serializable

data class PayerAuthDTO(
    val threedsVersion: String? = null,
    val transactionId: String? = null,
    val acsUrl: String? = null,
    val payload: String? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
