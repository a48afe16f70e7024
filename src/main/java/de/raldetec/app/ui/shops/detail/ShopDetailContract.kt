/*
 * Pairs a shop detail view with its presenter. The view receives a shop to display, a flag for
 * showing distance and a request to close once a new favorite is set, while the presenter offers
 * loading, favoriting and click tracking.
 */
package de.raldetec.app.ui.shops.detail

import de.raldetec.analytics.ui.common.EventTrackingPresenter
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.app.ui.common.mvp.view.MvpEmptyStateView
import de.raldetec.sdk.Shop

interface ShopDetailContract {
    interface View : MvPLoadingView, MvpEmptyStateView {
        fun showShop(shop: Shop, updateMap: Boolean)
        fun showDistance(show: Boolean)
        fun closeAfterSettingNewFavorite()
    }

    /**
     * Besides MvP lifecycle, the presenter inherits both screen and event tracking.
     */
    interface Presenter : MvPPresenter, ScreenTrackingPresenter, EventTrackingPresenter {
        fun loadShop()
        fun makeShopFavorite()
        fun trackCallClicked()
        fun trackRouteClicked()
        fun trackHomePageClicked()
    }
}
