/*
 * Declares the contracts for an offer benefits screen: a view model that holds Compose state for
 * paging, load status, reload availability and catalog data, and a navigation callback it receives
 * through setupNavigation. Click and reload handlers on the view model are the entry points for
 * user actions, and the navigation methods are the way out to other destinations.
 */
package raldetec.digital.app.benefits.offers

import android.os.Bundle
import android.util.Pair

import androidx.compose.runtime.MutableState

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.ui.offer.overview.CategoryContainer
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList

import raldetec.digital.app.benefits.NavigationDestination
import raldetec.digital.app.benefits.PageState

import io.reactivex.rxjava3.core.Single

interface OfferBenefits {

    // interface to further navigate actions triggered by the component
    interface OfferNavigation {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle?)
        fun navigateToOffer(offerId: Int)
        fun navigateToCatalog(shopIln: String)
    }

    // view model backing the offer benefits screen
    interface ViewModel {

        /**
         * MutableState lets Compose readers recompose when an implementation writes a new value.
         */
        var currentPage: MutableState<Int>
        var pageState: MutableState<PageState>
        var reloadButtonEnabled: MutableState<Boolean>
        var isPageLoading: MutableState<Boolean>
        var catalogData: MutableState<Catalog>
        var dbShop: DbShop?

        fun shutdown()
        fun init()
        fun setupNavigation(navi: OfferNavigation)
        fun onOfferClicked(offerId: Int)
        fun onCatalogClicked(catalogId: String?, shopIln: String)
        fun onReload()
        fun onReloadButtonClicked()
        fun onLoadMore()
        fun onShoppingCartButtonClicked(offer: Offer)

        val offerCategoryContainers: List<CategoryContainer>

        fun observeActiveShop()

        /**
         * Because the result is a Single, each subscription yields one Pair of DbShop and
         * OfferList or an error.
         */
        fun loadOffers(activeShop: DbShop): Single<Pair<DbShop, OfferList>>

        /**
         * The vararg accepts zero or more Dimension values.
         */
        fun trackScreen(page: Page, vararg dimension: Dimension)
    }
}
