/*
 * Holds a single nullable JWT token string, defaulting to null when absent.
 */
package com.torroro.card.core.internal.dto.secure3d.jwt

internal data class JwtResponseDTO (
    val jwtToken: String? = null
)
