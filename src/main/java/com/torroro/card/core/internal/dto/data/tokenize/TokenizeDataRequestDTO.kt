/*
 * Holds one tokenize request: two plain strings, card details, location and a string-to-string
 * device map.
 */
package com.torroro.card.core.internal.dto.data.tokenize

import com.torroro.card.core.internal.dto.LocationDTO

data class TokenizeDataRequestDTO(
    val paymentSystem: String,
    val tokenApplicationId: String,
    val cardDetails: CardDetailsRequestDTO,
    val location: LocationDTO,
    val device: Map<String, String>
)
