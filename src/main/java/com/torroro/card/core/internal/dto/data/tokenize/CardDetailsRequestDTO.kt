/*
 * Carries four required, immutable card detail strings; no format or length checks happen here.
 */
package com.torroro.card.core.internal.dto.data.tokenize

data class CardDetailsRequestDTO(
    val pan: String,
    val expiry: String,
    val cardholderName: String,
    val csc: String,
)
