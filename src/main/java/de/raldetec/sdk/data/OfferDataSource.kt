package de.raldetec.sdk.data

import de.raldetec.sdk.model.edekaapi.catalog.CatalogResponse
import de.raldetec.sdk.model.edekaapi.offers.MobileOffersDto
import de.raldetec.sdk.model.edekaapi.offers.OfferMobileDto

import io.reactivex.rxjava3.core.Single

/**
 * Interface to the offer data layer.
 */
interface OfferDataSource {

    /**
     * Get a page of offers for the market [gln].
     */
    fun getOffers(
        gln: String,
        size: Int = 50,
        page: Int = 0
    ): Single<MobileOffersDto>

    /** Get the [OfferMobileDto] with the given [offerId].
     */
    fun getOfferById(offerId: Int): Single<OfferMobileDto>

    /**
     * Get all [CatalogResponse] for the market [gln].
     */
    fun getCatalogues(gln: Long): Single<List<CatalogResponse>>
}
