package de.raldetec.sdk.model.edekaapi.offers

/**
 * One offer as the offers API sends it (GET offers/mobile, offers/mobile/{id}). Every field is
 * optional; OfferConverter turns it into an Offer.
 */
data class OfferMobileDto(
    val id: Int? = null,
    val title: String? = null,
    val validFrom: String? = null,
    val validTill: String? = null,
    val image: OfferImage? = null,
    val national: Boolean? = null,
    val criteria: List<OfferCriteria>? = null,
    val category: Category? = null,
    val disclaimer: String? = null,
    val descriptions: List<String>? = null,
    val lowestPrice: Double? = null,
    val discount: String? = null,
    val price: PriceMobileDto? = null,
    val badges: List<BadgeMobileDto>? = null
)

/**
 * Price of an offer: amount, currency code and display format.
 */
data class PriceMobileDto(
    val value: Double? = null,
    val currency: String? = null,
    val format: String? = null
)
