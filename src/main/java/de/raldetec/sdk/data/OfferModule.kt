/*
 * Supplies one OfferDataSource for the graph: the injected mock when one is given, otherwise an
 * OfferRepository over OfferApi.
 */
package de.raldetec.sdk.data

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class OfferModule(private val mockOfferDataSource: OfferDataSource? = null) {

    @Provides
    @Singleton
    fun provideUserDataSource(offerApi: OfferApi): OfferDataSource {
        return mockOfferDataSource ?: OfferRepository(offerApi)
    }
}
