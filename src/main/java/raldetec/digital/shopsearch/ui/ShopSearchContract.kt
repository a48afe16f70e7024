/*
 * Defines both sides of the shop search screen. The presenter receives lifecycle, permission,
 * bottom sheet, page and search events and, as a CoroutineScope, runs its work in its own
 * coroutine context. It answers by pushing state into the passive View: map markers, list items,
 * loading, errors and navigation. The presenter is also the map's click listener, so map taps
 * reach it directly.
 */
package raldetec.digital.shopsearch.ui

import android.location.Location
import android.os.Bundle

import com.google.android.material.snackbar.Snackbar

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.usecase.permission.PermissionStatus
import de.raldetec.app.util.AppPermission
import de.raldetec.sdk.Shop

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.CoroutineScope

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.error.MvPErrorView
import raldetec.digital.shopsearch.ui.map.RaldetecMapView
import raldetec.digital.shopsearch.ui.map.ShopMarker

/**
 * The shop search screen: a map with a bottom sheet of recent and nearby shops.
 */
interface ShopSearchContract {

    interface View {

        /**
         * The order is the order of the pages: recent shops first, nearby shops second.
         */
        enum class SubPage {
            RECENT_SHOPS,
            NEAR_SHOPS
        }

        /**
         * The targets of navigateTo. DestinationAfterShopSelection maps onto Main, Undefined,
         * BenefitsGenuss and PROMOTION_CODE_LANDING_PAGE. ShopDetail is the only one that carries
         * data: the chosen shop.
         */
        sealed class Destination {
            object DeviceSettings : Destination()
            object Main : Destination()
            object Undefined : Destination()
            object BenefitsGenuss : Destination()
            object PROMOTION_CODE_LANDING_PAGE : Destination()
            class ShopDetail(val shop: Shop) : Destination()
        }

        /**
         * Snackbars keyed by error tag, the same tag that showError and dismissError receive.
         */
        fun getErrorMap(): MutableMap<String, Snackbar>
        /**
         * Returns the status as a Single. requestPermission is the separate call that starts a
         * request.
         */
        fun checkPermissions(appPermission: AppPermission): Single<PermissionStatus>
        fun requestPermission(permission: AppPermission)
        fun showPermissionInfoDialog()
        fun showLocationEnabledNeededInfo(visible: Boolean)

        fun collapseBottomSheet()
        fun expandBottomSheet()
        fun selectPage(subPage: SubPage)
        fun setIsLoading(isLoading: Boolean)
        fun navigateTo(navigationDestination: Destination, bundle: Bundle? = null)

        fun setLocationPositionMarker(location: Location)
        fun setMapShopMarkers(markers: List<ShopMarker>, focusFirst: Boolean = false)
        fun zoomMapTo(location: Location)

        /**
         * Each page gets one item for the collapsed bottom sheet and a full list for the expanded
         * one.
         */
        fun setNearbyCollapsedItem(item: BaseDataSourceItem<*>)
        fun setNearbyExpandedItems(itemsList: List<BaseDataSourceItem<*>>)
        fun setRecentCollapsedItems(item: BaseDataSourceItem<*>)
        fun setRecentExpandedItems(itemsList: List<BaseDataSourceItem<*>>)
        fun scrollToNearbyShopWithId(id: Int)
        fun scrollToRecentShopWithId(id: Int)
        fun updateShopFilterCounter(shopFilters: List<ShopFilter>)

        /**
         * errorTag has no default but comes after parameters that have one. Callers that leave out
         * description or errorSeverity must therefore pass it by name.
         */
        fun showError(
            title: String,
            description: String? = null,
            errorSeverity: MvPErrorView.ErrorSeverity = MvPErrorView.ErrorSeverity.ERROR,
            errorTag: String
        )

        fun dismissError(errorTag: String)
        /**
         * Takes string resource ids rather than text. statusCode is optional and null by default.
         */
        fun showPromotionCodeActivationError(titleResId: Int, messageResId: Int, statusCode: Int? = null)
        fun showRecentShopOfflineDialog(headline: String, description: String, isPromotionCodeSearch: Boolean)
    }

    interface Presenter : MvPPresenter, CoroutineScope, RaldetecMapView.OnMapClickListener {

        /**
         * The categories the shops are filtered by; set from the filter dialog.
         */
        var shopCategoryFilters: List<ShopFilter>

        /**
         * The page the bottom sheet opens with.
         */
        val initalSubPage: View.SubPage

        fun checkPermissions()
        fun checkLocationEnabled()
        fun loadShopsForCurrentLocation()
        /**
         * Gets the raw arrays of the platform permission callback. The two arrays run in parallel,
         * with one grant result per requested permission.
         */
        fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray)
        fun onResume()

        fun onBottomSheetCollapsed()
        fun onBottomSheetExpanded()
        fun onSubPageChanged(index: Int)
        fun onCloseSearch()

        /**
         * Two ways to start a search: by coordinates or by a free text query.
         */
        fun searchShopsByLocation(location: Location)
        fun searchShopsByQuery(query: String)
        /**
         * Runs the last search again with the current shopCategoryFilters.
         */
        fun repeatLastSearchWithFilters()
    }
}
