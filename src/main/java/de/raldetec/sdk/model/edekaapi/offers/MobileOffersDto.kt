/*
 * Holds one page of offers with its offset, limit, total count, national flag, disclaimer and
 * validity strings.
 */
package de.raldetec.sdk.model.edekaapi.offers

data class MobileOffersDto(
    val offers: List<OfferMobileDto>? = null,
    val offset: Int? = null,
    val limit: Int? = null,
    val national: Boolean? = null,
    val totalCount: Int? = null,
    val disclaimer: String? = null,
    val validFrom: String? = null,
    val validTill: String? = null
)
