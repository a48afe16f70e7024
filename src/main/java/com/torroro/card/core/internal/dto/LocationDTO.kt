package com.torroro.card.core.internal.dto

/**
 * Device location sent with a tokenization; both coordinates stay null when unknown.
 */
data class LocationDTO(
    val latitude: String? = null,
    val longitude: String? = null
)
