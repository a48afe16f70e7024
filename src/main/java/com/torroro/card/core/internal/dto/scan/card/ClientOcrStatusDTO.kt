/*
 * Names an OCR library with separate Boolean flags for PAN, expiry and cardholder name.
 */
package com.torroro.card.core.internal.dto.scan.card

data class ClientOcrStatusDTO(
    val library: String,
    val pan: Boolean,
    val expiry: Boolean,
    val cardholderName: Boolean
)
