/*
 * Pairs an optional device application id with optional payer-authentication data and is
 * Java-serializable.
 */
package com.torroro.card.core.internal.dto.secure3d

import java.io.Serializable

data class ChallengeSecure3dRequestDTO(
    val deviceApplicationId: String? = null,
    val payerAuth: PayerAuthDTO? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
