/*
 * Holds a badge's optional image, typed as an offer DTO, and its type.
 */
package de.raldetec.sdk.model.edekaapi.offers

data class BadgeMobileDto(
    val image: OfferMobileDto? = null,
    val type: String? = null
)
