package de.raldetec.app.ui.offer.overview

import de.raldetec.sdk.model.Offer
import raldetec.digital.app.raldetec2020.ui.overview.adapter.offer.OfferSourceItem

/**
 * The offer overview whose offer rows are the app's (OfferRowItemPair in the app's OfferViewHolder):
 * the module's own row holder binds nothing.
 */
class OfferRowsOverviewFragment : OfferOverviewFragment() {

    override fun createPresenter() = object : OfferOverviewPresenter(requireContext(), this@OfferRowsOverviewFragment) {
        override fun createOfferSourceItem(offerPair: List<Offer>, isShoppingCardSupported: Boolean) =
            OfferSourceItem(offerPair, isShoppingCardSupported, this)
    }
}
