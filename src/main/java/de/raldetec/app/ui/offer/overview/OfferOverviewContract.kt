package de.raldetec.app.ui.offer.overview

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.app.ui.offer.OfferPresenter
import de.raldetec.app.ui.offer.adapter.catalogview.OfferCatalogViewHolder
import de.raldetec.app.ui.offer.adapter.morebutton.MoreButtonViewHolder
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContract
import de.raldetec.sdk.model.Offer

/**
 * The endless list of the active shop's offers, by category, with the catalogue teaser and the
 * shopping list count.
 */
interface OfferOverviewContract {

    /** Why the list shows its empty state. */
    enum class Reason {
        NO_SHOP,
        NO_OFFERS
    }

    interface View : MvpRecyclerView, MvPLoadingView, ShoppingListCountContract.View {
        fun navigateToOfferDetail(offerId: Int)

        fun navigateToCatalog(shopIln: String)

        /** Confirms that [offer] was put on the shopping list. */
        fun addOfferToShoppingList(offer: Offer)

        fun showEmptyState(reason: Reason)
    }

    interface Presenter : MvPRecyclerPresenter, ScreenTrackingPresenter, OfferPresenter,
        OfferCatalogViewHolder.Presenter, MoreButtonViewHolder.Presenter
}
