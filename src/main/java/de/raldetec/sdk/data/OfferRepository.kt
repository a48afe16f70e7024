/*
 * Serves offers and catalogues from OfferApi on the io scheduler and remembers the last successful
 * response of each as an in-memory fallback. Offer pages are cached unconverted, then passed
 * through OfferConverter with the requested size. A failed call returns the cached page converted
 * the same way, or an empty MobileOffersDto when nothing is cached. A lookup by id searches that
 * cached page first, so it finds an offer without a network call only after getOffers has
 * succeeded.
 */
package de.raldetec.sdk.data

import de.raldetec.sdk.model.edekaapi.catalog.CatalogResponse
import de.raldetec.sdk.model.edekaapi.offers.MobileOffersDto
import de.raldetec.sdk.model.edekaapi.offers.OfferMobileDto
import de.raldetec.sdk.util.OfferConverter

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * [OfferDataSource] used in production.
 */
class OfferRepository(private val offerApi: OfferApi) : OfferDataSource {
    private var cachedOffers: MobileOffersDto? = null
    private var cachedCatalogues: List<CatalogResponse>? = null
    override fun getOffers(
        gln: String,
        size: Int,
        page: Int
    ): Single<MobileOffersDto> {
        // sortedByCategory is left at its default of true.
        return offerApi.getOffers(gln, size, page = page)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                cachedOffers = it
            }
            .map(OfferSizeMapper(size))
            .onErrorReturn {
                return@onErrorReturn fallbackOffers(size, it)
            }
    }

    override fun getOfferById(offerId: Int): Single<OfferMobileDto> {
        val offer =
            cachedOffers?.offers?.find { it?.id?.let { id -> id == offerId } ?: false }
        return if (offer == null) {
            offerApi.getOfferById(offerID = offerId.toString())
        } else {
            Single.just(offer)
        }
    }

    override fun getCatalogues(gln: Long): Single<List<CatalogResponse>> {
        return offerApi.getCatalogues(gln)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { cachedCatalogues = it }
            .onErrorReturn {
                // A failure with no earlier success yields an empty list.
                return@onErrorReturn fallbackCatalogues(it)
            }
    }

    private fun fallbackOffers(size: Int, error: Throwable): MobileOffersDto =
        cachedOffers?.let { OfferConverter.converterOfOffersListSizeDto(it, size) }
            ?: MobileOffersDto()

    private fun fallbackCatalogues(error: Throwable) = cachedCatalogues ?: listOf()

    private class OfferSizeMapper(val size: Int) :
        Function<MobileOffersDto, MobileOffersDto> {

        override fun apply(result: MobileOffersDto): MobileOffersDto =
            OfferConverter.converterOfOffersListSizeDto(result, size)

    }
}
