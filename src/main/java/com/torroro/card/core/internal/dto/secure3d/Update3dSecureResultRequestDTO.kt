/*
 * Pairs a nullable device application id with a nullable JWT token.
 */
package com.torroro.card.core.internal.dto.secure3d

data class Update3dSecureResultRequestDTO(
    val deviceApplicationId: String? = null,
    val jwtToken: String? = null,
)
