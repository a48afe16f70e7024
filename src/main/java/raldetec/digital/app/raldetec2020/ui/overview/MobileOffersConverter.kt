/*
 * Wraps OfferConverter.convertToOfferList as a stateless RxJava Function so a stream of mobile
 * offer DTOs can be mapped straight to offer lists.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.model.OfferList
import de.raldetec.sdk.model.edekaapi.offers.MobileOffersDto
import de.raldetec.sdk.util.OfferConverter
import io.reactivex.rxjava3.functions.Function

/**
 * Converts the [MobileOffersDto] into an [OfferList]
 */
object MobileOffersConverter : Function<MobileOffersDto, OfferList> {
    override fun apply(mobileOffersDto: MobileOffersDto): OfferList {
        return OfferConverter.convertToOfferList(mobileOffersDto)
    }
}
