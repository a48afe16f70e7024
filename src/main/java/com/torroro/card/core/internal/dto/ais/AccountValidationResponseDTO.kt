package com.torroro.card.core.internal.dto.ais

/**
 * authorizationUrl is the bank's consent page; null when no consent could be created.
 */
data class AccountValidationResponseDTO(
    val authorizationUrl: String? = null
)
