/*
 * Holds one tokenize response: response id and timestamp strings, application id, card details.
 */
package com.torroro.card.core.internal.dto.data.tokenize

data class TokenizeDataResponseDTO(
    val responseId: String,
    val responseTimestamp: String,
    val tokenApplicationId: String,
    val cardDetails: CardDetailsResponseDTO
)
