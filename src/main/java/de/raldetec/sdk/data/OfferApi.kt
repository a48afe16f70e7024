/*
 * Declares the Retrofit endpoints for a market's offer pages, a single offer by id and a market's
 * catalogues, each returning an RxJava Single.
 */
package de.raldetec.sdk.data

import de.raldetec.sdk.model.edekaapi.catalog.CatalogResponse
import de.raldetec.sdk.model.edekaapi.offers.MobileOffersDto
import de.raldetec.sdk.model.edekaapi.offers.OfferMobileDto

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferApi {

    /**
     * By default this asks for the first page of 50 offers sorted by category, with pages numbered
     * from 0.
     */
    @GET("offers/mobile")
    fun getOffers(
        @Query("marketGln") marketGln: String,
        @Query("size") size: Int = 50,
        @Query("sortedByCategory") sortedByCategory: Boolean = true,
        @Query("page") page: Int = 0
    ): Single<MobileOffersDto>

    @GET("offers/mobile/{id}")
    fun getOfferById(@Path("id") offerID: String): Single<OfferMobileDto>

    @GET("catalogues/mobile/{marketGln}")
    fun getCatalogues(@Path("marketGln") marketGln: Long): Single<List<CatalogResponse>>
}
