/*
 * Dagger assisted factory that builds an OfferDetailViewModel for an offer id supplied by the
 * caller.
 */
package raldetec.digital.app.offers.ui

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface OfferDetailViewModelFactory {
    fun create(@Assisted offerId: Int): OfferDetailViewModel
}
