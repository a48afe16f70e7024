/*
 * Carries the tokenApplicationId for a bank account validation request.
 */
package com.torroro.card.core.internal.dto.ais

data class AccountValidationRequestDTO(
    val tokenApplicationId: String
)
