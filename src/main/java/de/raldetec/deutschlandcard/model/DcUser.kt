/*
 * Immutable user record: card number, numeric card id, birthday and zip code.
 */
package de.raldetec.deutschlandcard.model

data class DcUser(
    val dcCardNumber: String,
    val vpCardId: Int,
    val birthday: String,
    val zipCode: String
)
