/*
 * Drives the shop search screen: it finds nearby shops by device location or by text query, loads
 * recently selected and favorite shops, narrows both by the active filters and any pending
 * promotion code, and pushes list items, map markers and empty states to the view. After
 * construction, init() sets up the bottom sheet, loads recent shops and starts watching the
 * network. Permission checks then lead through consumePermissionStatus and checkLocationEnabled
 * into loadShopsForCurrentLocation, which feeds searchShops, onShopSearchResult and
 * updateShopList. Search state lives in lastSearch, nearbyShops, recentShops and the selected shop
 * ids. Every Rx subscription joins compositeDisposable, and results are observed on the Android
 * main thread.
 */
package raldetec.digital.shopsearch.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location

import androidx.annotation.StringRes

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.promotioncode.PromotionCodeActivationItem
import de.raldetec.app.data.promotioncode.PromotionCodeActivationState
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.ShopIconSource
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.app.usecase.permission.PermissionStatus
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.location.LocationSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.payment.PaymentType
import de.raldetec.database.entity.DbUser
import de.raldetec.extensions.createLocation
import de.raldetec.logging.LoggingAttributes
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop
import de.raldetec.sdk.vp.Filter
import de.raldetec.util.isTrinkgut
import de.raldetec.util.LogUtil

import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.network.CheckNetworkConnectionUseCase
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.shop.search.R
import raldetec.digital.shopsearch.data.ShopEventListener
import raldetec.digital.shopsearch.data.ShopSearchPreferencesDataSource
import raldetec.digital.shopsearch.data.TrackingHelper
import raldetec.digital.shopsearch.di.ShopSearchInjector
import raldetec.digital.shopsearch.ui.ShopSearchContract.Presenter
import raldetec.digital.shopsearch.ui.ShopSearchContract.View
import raldetec.digital.shopsearch.ui.adapter.empty.collapsed.CollapsedEmptyStateSourceItem
import raldetec.digital.shopsearch.ui.adapter.empty.expanded.ExpandedEmptyStateSourceItem
import raldetec.digital.shopsearch.ui.list.ShopDataSourceItem
import raldetec.digital.shopsearch.ui.map.ShopMarker

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.LocalDateTime

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

/**
 * Presenter for one view. destinationAfterShopSelection is where the view is sent after a favorite
 * is added with no pending promotion. showOnlyShopsWithPayment preselects the RALDETEC_PAY filter
 * when no promotion is pending.
 */
class ShopSearchPresenter(
    val view: View,
    override val coroutineContext: CoroutineContext,
    private val destinationAfterShopSelection: View.Destination,
    private val showOnlyShopsWithPayment: Boolean,
) : Presenter {
    /**
     * The injected fields are filled by the init block below. Reading any of them before it has
     * run throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var userDataSource: UserDataSource

    @Inject lateinit var shopDataSource: ShopDataSource

    @Inject lateinit var shopSearchPreferencesDataSource: ShopSearchPreferencesDataSource

    @Inject lateinit var promotionCodeDataSource: PromotionCodeDataSource

    @Inject lateinit var locationSource: LocationSource

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var shopOpeningFormatter: ShopOpeningFormatter

    @Inject lateinit var addFavoriteShopUseCase: AddFavoriteShopUseCase

    @Inject lateinit var networkInfoDataSource: NetworkInfoDataSource

    @Inject lateinit var errorDataSource: ErrorDataSource

    @Inject lateinit var context: Context

    @Inject lateinit var shopIconSource: ShopIconSource

    /**
     * Set from the permission status or the permission result. loadShopsForCurrentLocation does
     * nothing while it is false, and onShopSearchError uses it to choose between a location retry
     * and reporting the error.
     */
    private var locationPermissionGranted = false

    /**
     * Becomes true partway through init(). Until then onResume skips its permission and location
     * checks.
     */
    private var initialized = false

    /**
     * Distinguishes between empty states and normal shop list screens.
     */
    private var emptyStateShown = false

    /**
     * Kept so that observeLocationProviderChanges subscribes at most once while a watcher is still
     * active.
     */
    private var locationProviderDisposable: Disposable? = null

    /**
     * Holds every subscription this presenter starts. shutdown clears it, which disposes them but
     * leaves the container usable for later subscriptions.
     */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Must stay above the property initializers that follow. Kotlin runs initializers and init
     * blocks in declaration order, and trackingHelper, hasPendingPromotion, shopCategoryFilters,
     * bottomSheetCollapsed and askForLocationPermission all read injected fields.
     */
    init {
        ShopSearchInjector.shopSearchComponent.inject(this)
    }

    private val trackingHelper: TrackingHelper = TrackingHelper(analyticsManager)

    /**
     * The id of the shop last chosen in each list. The initial -1 stays until a shop is picked,
     * and scrollToSelectedShop returns early whenever no shop in the list has the stored id.
     */
    private var nearbySelectedShopId = -1
    private var recentSelectedShopId = -1

    /**
     * Nearby results after applyShopFilters. The list is replaced in place on each search result,
     * and showNearbyShops and the nearby markers read from it.
     */
    private var nearbyShops: MutableList<Shop> = mutableListOf()
    /**
     * Recent and favorite shops in display order, set by onRecentShopsLoaded. It is passed
     * unfiltered to search tracking, while updateRecentShopsView filters a copy.
     */
    internal var recentShops: MutableList<Shop> = mutableListOf()

    /**
     * Indicates if this is the first time the shops are fetched.
     */
    private var firstLoad: Boolean = true

    /**
     * Evaluated once at construction. A pending item cleared later, for example by
     * onPromotionActivationFailed, does not reset it, which is why loadRecentShops also handles a
     * null item.
     */
    private val hasPendingPromotion: Boolean = promotionCodeDataSource.getPendingActivationItemOrNull() != null

    /**
     * With a pending promotion, RALDETEC_PAY and GENUSS_PLUS are preselected. The view's filter
     * counter is updated during construction, so the view must accept calls before init() runs.
     */
    override var shopCategoryFilters: List<ShopFilter> =
        when {
            hasPendingPromotion -> {
                listOf(ShopFilter.RALDETEC_PAY, ShopFilter.GENUSS_PLUS).run {
                    view.updateShopFilterCounter(this)
                    this
                }
            }

            showOnlyShopsWithPayment -> {
                listOf(ShopFilter.RALDETEC_PAY).run {
                    view.updateShopFilterCounter(this)
                    this
                }
            }

            else -> {
                listOf()
            }
        }

    /**
     * Last known connectivity. It starts at true so the first online emission in
     * observeNetworkStatus does not repeat a search, and onSetFavorite refuses to run while it is
     * false.
     */
    internal var networkOnline = true

    /**
     * Before any real search, repeatLastSearchWithFilters queries "Raldetec" with no location.
     */
    private var lastSearch: Pair<Location?, String?> = null to "Raldetec"

    /**
     * A collapsed bottom sheet means the map view. The stored default is updated by
     * onBottomSheetCollapsed and onBottomSheetExpanded, so a new presenter opens in the last used
     * mode.
     */
    private var bottomSheetCollapsed: Boolean =
        when {
            hasPendingPromotion -> {
                // do not show map for promotion code scan
                false
            }

            else -> {
                shopSearchPreferencesDataSource.shopSearchDefaultIsMap
            }
        }

    /**
     * Computed on first access and then fixed. FIRST_FAVORITE_SELECTED, written by onFavoriteAdded
     * after the first favorite, opens the recent tab. init() then turns that state into
     * USE_USER_PREF, so a first read after init() returns the saved tab instead.
     */
    override val initalSubPage: View.SubPage by lazy {
        if (hasPendingPromotion) {
            View.SubPage.NEAR_SHOPS
        } else when (shopSearchPreferencesDataSource.initialFavoriteChosen()) {
            ShopSearchPreferencesDataSource.SecondaryTabState.UNKNOWN -> View.SubPage.NEAR_SHOPS
            ShopSearchPreferencesDataSource.SecondaryTabState.FIRST_FAVORITE_SELECTED -> View.SubPage.RECENT_SHOPS
            ShopSearchPreferencesDataSource.SecondaryTabState.USE_USER_PREF -> shopSearchPreferencesDataSource.selectedShopSelectionSubPage()
        }
    }

    /**
     * True unless a denial was stored earlier. It decides whether loadShopsForCurrentLocation
     * calls checkAndHandleResolution or checkResolution, and whether a DENIED status shows the
     * permission info dialog.
     */
    private var askForLocationPermission = !shopSearchPreferencesDataSource.locationPermissionActivelyDenied()

    /**
     * Runs two independent checks. With permission granted and location services on, it hides the
     * location hint and starts loading, but only until the first search result arrives, because
     * onShopSearchResult clears firstLoad. Otherwise it hides the spinner and shows the hint only
     * when the saved tab is the near tab. Separately, with location services off it shows the no
     * shops state and starts watching provider changes, and each change calls this method again.
     */
    override fun checkLocationEnabled() {
        if (locationPermissionGranted && locationSource.isLocationServiceEnabled()) {
            view.showLocationEnabledNeededInfo(false)
            if (firstLoad) {
                view.setIsLoading(true)
                loadShopsForCurrentLocation()
            }
        } else {
            if (shopSearchPreferencesDataSource.selectedShopSelectionSubPage() == View.SubPage.NEAR_SHOPS) {
                view.showLocationEnabledNeededInfo(true)
            }
            view.setIsLoading(false)
        }

        // This check depends only on the service, not on the permission. With the permission
        // denied but the service on, no provider watching starts here.
        if (!locationSource.isLocationServiceEnabled()) {
            showNoShopsEmptyState()
            observeLocationProviderChanges()
        }
    }

    /**
     * Asks the view for the location permission state and routes the result to
     * consumePermissionStatus.
     */
    override fun checkPermissions() {
        view
            .checkPermissions(AppPermission.LOCATION)
            .subscribeBy(onSuccess = { consumePermissionStatus(it) })
            .addTo(compositeDisposable)
    }

    /**
     * Must run once after construction. The bottom sheet state is applied first, recent shops
     * start loading asynchronously, and only then does initialized let onResume re-check
     * permissions.
     */
    override fun init() {
        if (bottomSheetCollapsed) {
            view.collapseBottomSheet()
        } else {
            view.expandBottomSheet()
        }

        loadRecentShops()

        initialized = true
        // if the recent shops replaced the near shops in initialFavoriteChosen disable it
        if (shopSearchPreferencesDataSource.initialFavoriteChosen() ==
            ShopSearchPreferencesDataSource.SecondaryTabState.FIRST_FAVORITE_SELECTED
        ) {
            // Turns the one-time FIRST_FAVORITE_SELECTED state into USE_USER_PREF, so later
            // presenters open the user's saved tab.
            shopSearchPreferencesDataSource.saveInitialFavoriteChosen(
                ShopSearchPreferencesDataSource.SecondaryTabState.USE_USER_PREF,
            )
        }

        // Starts after initialized is set. An offline emission shows the offline state, and a
        // return to online repeats the last search.
        observeNetworkStatus()

        trackInitialSearch()
    }

    /**
     * Returns at once without permission. Otherwise the resolution check emits whether location is
     * usable. If it is, location updates are subscribed and firstOrError takes only the first
     * position, which goes to searchShopsByLocation and becomes the position marker. If it is not,
     * the no shops state is shown, and the empty stream makes firstOrError fail with
     * NoSuchElementException, so onError hides the spinner.
     */
    @SuppressLint("MissingPermission")
    override fun loadShopsForCurrentLocation() {
        if (!locationPermissionGranted) {
            return
        }

        val disposable =
            (
                if (askForLocationPermission) {
                    // Chosen only while askForLocationPermission is true. consumePermissionStatus
                    // sets that flag to false for every status.
                    locationSource.checkAndHandleResolution(LocationSource.LOCATION_REQUEST)
                } else {
                    locationSource.checkResolution(LocationSource.LOCATION_REQUEST)
                }
            )
                .flatMapObservable { locationEnabled ->
                    if (locationEnabled) {
                        view.showLocationEnabledNeededInfo(false)
                        locationSource.updates(LocationSource.LOCATION_REQUEST)
                    } else {
                        view.setIsLoading(false)
                        showNoShopsEmptyState()
                        Observable.empty<Location>()
                    }
                }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        searchShopsByLocation(it)
                        view.setLocationPositionMarker(it)
                    },
                    onError = {
                        view.setIsLoading(false)
                    },
                )
        disposable.addTo(compositeDisposable)
    }

    /**
     * Stores the map mode (collapsed sheet) as the default for the next presenter.
     */
    override fun onBottomSheetCollapsed() {
        bottomSheetCollapsed = true
        shopSearchPreferencesDataSource.shopSearchDefaultIsMap = true
    }

    /**
     * Stores the list mode (expanded sheet) as the default for the next presenter.
     */
    override fun onBottomSheetExpanded() {
        bottomSheetCollapsed = false
        shopSearchPreferencesDataSource.shopSearchDefaultIsMap = false
    }

    /**
     * Reloads by location only when an empty state is showing. Resetting lastSearch first keeps
     * searchShopsByLocation from dropping the request as a repeat of the previous search.
     */
    override fun onCloseSearch() {
        if (emptyStateShown) {
            lastSearch = null to null
            loadShopsForCurrentLocation()
        }
    }

    /**
     * Also called by the item listeners built in toRecentItems and toNearbyItems.
     */
    fun onDetailsClicked(shop: Shop) {
        view.navigateTo(View.Destination.ShopDetail(shop))
    }

    /**
     * Repeats the whole resolution check and takes a new first position, subject to the permission
     * flag.
     */
    override fun onGetUserPositionClicked() {
        loadShopsForCurrentLocation()
    }

    /**
     * Reads only the first entry of both arrays. A grant only sets the flag and hides the hint;
     * loading starts only when checkLocationEnabled next runs while firstLoad is still true.
     */
    override fun onRequestPermissionsResult(
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        val permission = AppPermission.fromString(permissions[0])

        if (grantResults[0] == PERMISSION_GRANTED) {
            locationPermissionGranted = true
            if (permission != null) {
                view.showLocationEnabledNeededInfo(false)
            }
        } else {
            view.showLocationEnabledNeededInfo(true)
        }
    }

    /**
     * Skipped before init(), so permission handling does not start before the bottom sheet and
     * recent shops are set up.
     */
    override fun onResume() {
        // Check if all the permissions are still enabled
        if (initialized) {
            checkPermissions()
            checkLocationEnabled()
        }
    }

    /**
     * Tracks the button tap, then searches at the selected map area. An equal consecutive location
     * is ignored by searchShopsByLocation.
     */
    override fun onSearchSelectedAreaClicked(location: Location) {
        val dimensions = TrackingHelper.getMapSearchDimension(Page.MARKET_SEARCH)
        analyticsManager.trackEvent(Event.BUTTON_TAP, *dimensions)
        searchShopsByLocation(location)
    }

    /**
     * position is 1-based, as the list item listeners pass index + 1. When offline, it shows a
     * dialog and logs instead of calling the use case. With a pending promotion, the spinner shows
     * and an AddedToFavorites status activates the pending code; any other status becomes an error
     * handled by onPromotionActivationFailed, and doFinally hides the spinner on success, error or
     * disposal. Without a promotion, errors go to errorDataSource and each emitted status goes to
     * onFavoriteAdded.
     */
    fun onSetFavorite(
        shop: Shop,
        shopsViewType: ShopsViewType,
        position: Int,
    ) {
        if (networkOnline.not()) {
            showOfflineDialog()
            logOfflineError()
            return
        }

        val addedType = AddFavoriteShopUseCase.AddFavoriteShopUseCaseDataHolder(shop, shopsViewType, position)
        val networkRequest =
            addFavoriteShopUseCase
                .create(addedType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        when {
            hasPendingPromotion -> {
                networkRequest
                    .doOnSubscribe { view.setIsLoading(true) }
                    .flatMap { status ->
                        if (status is AddFavoriteShopUseCase.AddStatus.AddedToFavorites) {
                            promotionCodeDataSource.activatePendingItem().toObservable()
                        } else {
                            Observable.error(Throwable())
                        }
                    }
                    .doFinally {
                        hideLoadingIndicator()
                    }
                    .subscribeBy(
                        onError = { onPromotionActivationFailed(it) },
                        onNext = { onPromotionActivationState(it) },
                    )
                    .addTo(compositeDisposable)
            }
            else -> {
                networkRequest
                    .subscribeBy(
                        onError = { errorDataSource.errorOccurred(it) },
                        onNext = { onFavoriteAdded(it) },
                    )
                    .addTo(compositeDisposable)
            }
        }
    }

    /**
     * index is used as the ordinal of View.SubPage, so an index outside its values throws. The tab
     * is stored first because the helpers called next read the saved tab: checkLocationEnabled
     * shows the hint only on the near tab, and scrollToSelectedShop uses the tab to choose which
     * list to scroll. The recent tab needs no location, so its hint is hidden.
     */
    override fun onSubPageChanged(index: Int) {
        val state = View.SubPage.values()[index]
        shopSearchPreferencesDataSource.saveChosenSubPageTab(state)

        when (state) {
            View.SubPage.NEAR_SHOPS -> {
                view.setMapShopMarkers(nearbyShops.toNearbyMarkers())
                checkLocationEnabled()
                scrollToSelectedShop(nearbyShops, nearbySelectedShopId)
            }
            View.SubPage.RECENT_SHOPS -> {
                view.showLocationEnabledNeededInfo(false)
                updateRecentShopsView()
                scrollToSelectedShop(recentShops, recentSelectedShopId)
            }
        }
    }

    /**
     * With no pending item, the shops pass through unchanged. With a gift certificate or coupon,
     * it loads the code's details for these shops and keeps only the shops whose id is in the
     * loaded shopIds, in their given order. For example, shopIds [3, 7] and shops with ids 7, 5, 3
     * give 7, 3.
     */
    private fun searchWithPromotionCode(shops: List<Shop>): Single<List<Shop>> {
        return promotionCodeDataSource.getPendingActivationItemOrNull()?.let { item ->
            when (item) {
                is PromotionCodeActivationItem.GiftCertificate -> {
                    promotionCodeDataSource.loadGiftCertificate(item.promotionCode, shops)
                        .flatMap {
                            filterShopsByIds((it.first as GiftCertificate).shopIds, shops)
                        }
                }
                is PromotionCodeActivationItem.Coupon -> {
                    promotionCodeDataSource.loadCoupon(item.promotionCode, shops)
                        .flatMap {
                            filterShopsByIds((it.first as Coupon).shopIds, shops)
                        }
                }
            }
        } ?: Single.just(shops)
    }

    /**
     * Calls searchShops directly, so it skips the repeat check in searchShopsByLocation and
     * searchShopsByQuery. That lets a filter change or a return to online run the same search
     * again. Before any real search, it uses the default query held in lastSearch.
     */
    override fun repeatLastSearchWithFilters() {
        searchShops(lastSearch.first, lastSearch.second)
    }

    /**
     * A location search clears the query and a query clears the location, so only the latest kind
     * of search is repeated. An equal consecutive request, compared by Pair equality, returns
     * without searching.
     */
    override fun searchShopsByLocation(location: Location) {
        if (lastSearch == Pair(location, null)) {
            return
        }

        lastSearch = Pair(location, null)
        searchShops(location, null)
    }

    /**
     * For example, searching for "Bonn" twice runs once. Searching "Bonn", then a location, then
     * "Bonn" again runs three times.
     */
    override fun searchShopsByQuery(query: String) {
        if (lastSearch == Pair(null, query)) {
            return
        }

        lastSearch = Pair(null, query)
        searchShops(null, query)
    }

    /**
     * Disposes every subscription, including the provider watcher, so
     * observeLocationProviderChanges can subscribe again afterwards.
     */
    override fun shutdown() {
        compositeDisposable.clear()
    }

    /**
     * Builds one marker per shop, holding the shop's position, its normal and selected icons from
     * shopIconSource, and a click callback bound to that shop.
     */
    private fun List<Shop>.toMarkers(onClick: (Shop) -> Unit): List<ShopMarker> =
        map { shop ->
            ShopMarker(
                createLocation(shop.lat, shop.lng),
                shopIconSource.markerIconResIdFor(shop),
                shopIconSource.selectedMarkerIconResIdFor(shop),
                { onClick(shop) },
            )
        }

    /**
     * Works on a filtered copy, so recentShops itself keeps all shops. Markers and the zoom to the
     * first shop are set only when the saved tab is the recent tab, so the near tab's markers are
     * not replaced. The collapsed card shows the first filtered shop and the expanded list shows
     * all of them; when none remain, the recent empty state is shown.
     */
    private fun updateRecentShopsView() {
        val shops = applyShopFilters(recentShops.toList())

        if (shopSearchPreferencesDataSource.selectedShopSelectionSubPage() == View.SubPage.RECENT_SHOPS) {
            view.setMapShopMarkers(shops.toRecentMarkers())
            shops.firstOrNull()?.let {
                view.zoomMapTo(createLocation(it.lat, it.lng))
            }
        }

        when {
            shops.isEmpty() -> showNoRecentShopsState()
            else -> {
                shops.firstOrNull()?.let { view.setRecentCollapsedItems(it.toRecentItem()) }
                val expandedItems = shops.toRecentItems()
                view.setRecentExpandedItems(expandedItems)
            }
        }
    }

    /**
     * Keeps shops in their given order. Each shop is added at most once, however often its id
     * appears in ids, and ids that match no shop are ignored. The work grows with the size of ids
     * times the size of shops.
     */
    internal fun filterShopsByIds(
        ids: List<Int>,
        shops: List<Shop>,
    ): Single<List<Shop>> {
        val filter = mutableListOf<Shop>()

        shops.forEach { shop ->
            if (ids.any { id -> id == shop.id }) {
                filter.add(shop)
            }
        }

        return Single.just(filter)
    }

    /**
     * All active filters are combined with AND. For example, RALDETEC_PAY plus PAYBACK keeps only
     * shops that have a payment type other than NONE and also have Payback.
     */
    private fun applyShopFilters(shops: List<Shop>) =
        getActiveFilters().run {
            // Each filter narrows the result of the one before. Only these five filters are
            // checked here, so any other filter in the active list, such as one from the meta tag
            // resource, has no effect at this step. Because getActiveFilters pairs GENUSS with
            // RALDETEC_PAY, choosing only RALDETEC_PAY still drops a shop that has a payment type
            // but no genuss.
            var filteredShops = shops
            if (this.contains(Filter.RALDETEC_PAY)) {
                filteredShops = filteredShops.filter { it.paymentType != PaymentType.NONE }
            }
            if (this.contains(Filter.GENUSS)) {
                filteredShops = filteredShops.filter { it.genuss }
            }
            if (this.contains(Filter.SCAN_AND_GO)) {
                filteredShops = filteredShops.filter { it.hasSelfScan }
            }

            if (this.contains(Filter.PAYBACK)) {
                filteredShops = filteredShops.filter { it.hasPayback() }
            }

            if (this.contains(Filter.DEUTSCHLAND_CARD)) {
                filteredShops = filteredShops.filter { it.hasDeutschlandCard() }
            }

            filteredShops
        }

    /**
     * Subscribes only when no watcher is active, and each provider change runs
     * checkLocationEnabled on the main thread. The disposable is kept here for the guard and also
     * in compositeDisposable for shutdown.
     */
    private fun observeLocationProviderChanges() {
        if (locationProviderDisposable?.isDisposed == false) return
        locationProviderDisposable = locationSource
            .listenToLocationProviderChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { checkLocationEnabled() }
            .addTo(compositeDisposable)
    }

    /**
     * Queries recent and favorite shops and, with a pending promotion, restricts them the same way
     * searchWithPromotionCode does. The null branch covers a pending item cleared after
     * hasPendingPromotion was fixed at construction.
     */
    private fun loadRecentShops() {
        val disposable =
            shopDataSource
                .recentSelectedAndFavoriteShops()
                .flatMap { queriedRecentShops ->
                    when {
                        hasPendingPromotion -> {
                            when (val item = promotionCodeDataSource.getPendingActivationItemOrNull()) {
                                is PromotionCodeActivationItem.GiftCertificate -> {
                                    promotionCodeDataSource
                                        .loadGiftCertificate(item.promotionCode, queriedRecentShops)
                                        .flatMap {
                                            filterShopsByIds((it.first as GiftCertificate).shopIds, queriedRecentShops)
                                        }
                                }
                                is PromotionCodeActivationItem.Coupon -> {
                                    promotionCodeDataSource
                                        .loadCoupon(item.promotionCode, queriedRecentShops)
                                        .flatMap {
                                            filterShopsByIds((it.first as Coupon).shopIds, queriedRecentShops)
                                        }
                                }
                                null -> Single.just(queriedRecentShops)
                            }
                        }
                        else -> Single.just(queriedRecentShops)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { onRecentShopsLoaded(it) })

        disposable.addTo(compositeDisposable)
    }

    /**
     * Orders favorites first and, within each group, higher ids first, relying on stable sorting:
     * ids 1 (favorite), 5 and 3 (favorite) become 3, 1, 5. With location permission it then takes
     * the first location update and sorts by distance instead, starting from the incoming list, so
     * equal distances keep that list's order. The recent view refreshes on completion, but on
     * error only when the recent tab is selected. Without permission it refreshes at once.
     * selectPage runs immediately, before any location result arrives.
     */
    private fun onRecentShopsLoaded(recentShops: List<Shop>) {
        this.recentShops = recentShops.sortedByDescending { it.id }.sortedByDescending { it.favorite }.toMutableList()

        // is Location permission granted
        val hasLocationPermission: Boolean =
            PermissionUtil.hasPermission(context, AppPermission.LOCATION)
        // check the location settings resolution before requesting the current location
        if (hasLocationPermission) {
            val locationRequest = LocationSource.LOCATION_REQUEST
            val disposable =
                locationSource
                    .checkResolution(locationRequest)
                    .flatMapObservable {
                        locationSource.updates(locationRequest)
                    }
                    .firstOrError()
                    .flatMapCompletable { currentLocation: Location ->
                        this.recentShops = sortShopsByDistance(recentShops, currentLocation).toMutableList()
                        Completable.complete()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            // GPS or Location throws an error
                            val pageFavorites =
                                shopSearchPreferencesDataSource.selectedShopSelectionSubPage()
                            if (pageFavorites == View.SubPage.RECENT_SHOPS) {
                                updateRecentShopsView()
                            }
                        },
                        onComplete = {
                            updateRecentShopsView()
                        },
                    )
            disposable.addTo(compositeDisposable)
        } else {
            // Location permission not granted
            updateRecentShopsView()
        }
        val subPage = shopSearchPreferencesDataSource.selectedShopSelectionSubPage()
        view.selectPage(subPage)
    }

    /**
     * Logs a non-fatal error that carries the device connectivity read through
     * CheckNetworkConnectionUseCase, so it can be compared with the networkOnline state that
     * caused the refusal.
     */
    private fun logOfflineError() {
        val deviceState: Boolean = CheckNetworkConnectionUseCase(context).connectivityStatus.connected
        val loggingAttributes: LoggingAttributes?
        loggingAttributes =
            LoggingAttributes(
                action = "AddFavorite",
                deviceOnline = deviceState,
                screenTimeSeconds = -1,
                screen = "ShopSearch",
                description = "Device is: $deviceState",
            )
        LogUtil.logError(
            ShopSearchPresenter::class.java,
            "Shopsearch offline",
            Exception("Shopsearch offline"),
            loggingAttributes,
        )
    }

    /**
     * Maps the UI filters to SDK filters, then applies the pairing rule and adds the optional meta
     * tag filter. For example, [PAYBACK, GENUSS_PLUS] gives PAYBACK, GENUSS, RALDETEC_PAY, plus
     * the meta tag filter if getByFilterParameter resolves the resource text to one; a null result
     * adds nothing. Each call builds a new list.
     */
    private fun getActiveFilters(): MutableList<Filter> {
        val categoryFilters =
            shopCategoryFilters.map {
                when (it) {
                    ShopFilter.GENUSS_PLUS -> Filter.GENUSS
                    ShopFilter.RALDETEC_PAY -> Filter.RALDETEC_PAY
                    ShopFilter.DEUTSCHLAND_CARD -> Filter.DEUTSCHLAND_CARD
                    ShopFilter.PAYBACK -> Filter.PAYBACK
                    ShopFilter.SCAN_AND_GO -> Filter.SCAN_AND_GO
                }
            }.toMutableList()

        // GENUSS and RALDETEC_PAY are always active together. Selecting either one adds the other.
        if (categoryFilters.contains(Filter.GENUSS)) {
            if (!categoryFilters.contains(Filter.RALDETEC_PAY)) categoryFilters.add(Filter.RALDETEC_PAY)
        }

        if (categoryFilters.contains(Filter.RALDETEC_PAY)) {
            if (!categoryFilters.contains(Filter.GENUSS)) categoryFilters.add(Filter.GENUSS)
        }

        // add meta tag filter defined in the string resources, read here every time
        val filterMetatagString =
            context.getString(
                R.string.shop_search_additional_filter_metatag,
            )
        val filterByParam = Filter.getByFilterParameter(filterMetatagString)

        categoryFilters.apply {
            filterByParam?.let { add(it) }
        }

        return categoryFilters
    }

    /**
     * Returns copies with isFavorite set for shops whose id is among the user's favorites. Other
     * shops are returned unchanged, so a true flag already on them is kept.
     */
    private fun markFavoriteShops(
        shops: List<Shop>,
        user: DbUser,
    ): List<Shop> {
        return shops.map { shop ->
            if (user.shops.favorites.any { it.shopId == shop.id }) {
                shop.copy(isFavorite = true)
            } else {
                shop
            }
        }
    }

    /**
     * networkOnline is updated only after handling, so the inner check compares against the
     * previous state, and only a change from offline to online dismisses the tagged error and
     * repeats the last search. Each offline emission shows the error and the offline empty state,
     * which keeps any existing nearby results.
     */
    private fun observeNetworkStatus() {
        networkInfoDataSource
            .observeOnline()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { online ->
                if (online) {
                    if (!networkOnline) {
                        view.dismissError("ERROR_NO_INTERNET")

                        repeatLastSearchWithFilters()
                    }
                } else {
                    view.showError(
                        context.getString(R.string.App_Errors_NoInternet),
                        errorTag = "ERROR_NO_INTERNET",
                    )

                    showOfflineEmptyState()
                }
                networkOnline = online
            }
            .addTo(compositeDisposable)
    }

    /**
     * Shows the spinner and reads the active filters once per call. The zip waits for both the
     * shop query, which is tracked and then narrowed by any pending promotion, and the first user
     * emission. If observeUser completes without emitting, toSingle fails with
     * NoSuchElementException. The combined list gets favorite marks and goes to
     * onShopSearchResult, and any failure goes to onShopSearchError.
     */
    private fun searchShops(
        location: Location?,
        query: String?,
    ) {
        view.setIsLoading(true)
        val filters = getActiveFilters()

        val disposable =
            Single
                .zip(
                    shopDataSource
                        .singleShopListQuery(location, query, filters)
                        .doOnSuccess { searchResult ->
                            val filterNames =
                                shopCategoryFilters.joinToString("|") {
                                    context.getString(it.displayName)
                                }

                            // Tracks the raw query result, before promotion filtering and favorite
                            // marking. The filter names are the UI filters' display strings joined
                            // by |, so two filters give "A|B".
                            trackingHelper.trackSearchResult(
                                query,
                                location,
                                filterNames,
                                searchResult,
                                recentShops,
                                shopSearchPreferencesDataSource.selectedShopSelectionSubPage(),
                                bottomSheetCollapsed,
                            )
                        }
                        .flatMap { queriedShops ->
                            searchWithPromotionCode(queriedShops)
                        },
                    userDataSource.observeUser().firstElement().toSingle(),
                    // map user favorites onto these shops and emit result
                    BiFunction { shops: List<Shop>, user: DbUser ->
                        markFavoriteShops(shops, user)
                    },
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { onShopSearchResult(query, it) },
                    onError = { onShopSearchError(it) },
                )

        disposable.addTo(compositeDisposable)
    }

    /**
     * Sets emptyStateShown so that onCloseSearch reloads by location. The promotion variant says
     * that no eligible shops were found, and the expanded list and collapsed card get the same
     * headline and description.
     */
    internal fun showNoShopsEmptyState() {
        emptyStateShown = true

        val emptyState =
            when {
                hasPendingPromotion ->
                    EmptyStateMessageHolder(
                        R.string.ActionCodes_Process_NoEgliableShopsFoundAlert_Title,
                        R.string.ActionCodes_Process_NoEgliableShopsFoundAlert_Message,
                    )
                else ->
                    EmptyStateMessageHolder(
                        R.string.ShopFinder_NoShops_EmptyState_Headline,
                        R.string.ShopFinder_NoShops_EmptyState_Description,
                    )
            }

        view.setNearbyExpandedItems(
            listOf(
                ExpandedEmptyStateSourceItem(emptyState.headline, emptyState.description),
            ),
        )
        view.setNearbyCollapsedItem(
            CollapsedEmptyStateSourceItem(emptyState.headline, emptyState.description),
        )
    }

    /**
     * Calls nearbyShops.first(), which needs a non-empty list. updateShopList calls this only when
     * the items built from nearbyShops are non-empty.
     */
    private fun showNearbyShops(shops: List<BaseDataSourceItem<*>>) {
        emptyStateShown = false
        view.setNearbyExpandedItems(shops)
        view.scrollToNearbyShopWithId(nearbyShops.first().id)
        view.setNearbyCollapsedItem(nearbyShops.first().toNearbyItem())
    }

    /**
     * Leaves emptyStateShown unchanged, because that flag only tracks the nearby list.
     */
    private fun showNoRecentShopsState() {
        val emptyState =
            when {
                hasPendingPromotion ->
                    EmptyStateMessageHolder(
                        R.string.ActionCodes_Process_NoEgliableShopsFoundAlert_Title,
                        R.string.ActionCodes_Process_NoEgliableShopsFoundAlert_Message,
                    )
                else ->
                    EmptyStateMessageHolder(
                        R.string.ShopFinder_NoLocation_EmptyState_Headline,
                        R.string.ShopFinder_NoLocation_EmptyState_Description,
                    )
            }

        view.setRecentExpandedItems(
            listOf(
                ExpandedEmptyStateSourceItem(emptyState.headline, emptyState.description),
            ),
        )
        view.setRecentCollapsedItems(
            CollapsedEmptyStateSourceItem(emptyState.headline, emptyState.description),
        )
    }

    /**
     * Returns when nearby results exist, so going offline keeps them visible. Only an empty list
     * is replaced by the offline message.
     */
    internal fun showOfflineEmptyState() {
        if (nearbyShops.isNotEmpty()) return

        emptyStateShown = true

        val title = R.string.ShopFinder_NoConnection_EmptyState_Headline
        val message = R.string.ShopFinder_NoConnection_ShopSelection_Dialog_Description

        view.setNearbyExpandedItems(
            listOf(
                ExpandedEmptyStateSourceItem(title, message),
            ),
        )
        view.setNearbyCollapsedItem(
            CollapsedEmptyStateSourceItem(title, message),
        )
    }

    /**
     * The last argument tells the view whether a promotion is pending.
     */
    private fun showOfflineDialog() {
        view.showRecentShopOfflineDialog(
            context.getString(R.string.ShopFinder_NoConnection_ShopSelection_Dialog_Title),
            context.getString(
                R.string.ShopFinder_NoConnection_ShopSelection_Dialog_Description,
            ),
            hasPendingPromotion,
        )
    }

    /**
     * Sorts nearest first, using Location.distanceTo in meters. sortedBy is stable, so shops at
     * equal distance keep their incoming order.
     */
    internal fun sortShopsByDistance(
        recentShops: List<Shop>,
        userLocation: Location,
    ): List<Shop> {
        return recentShops.sortedBy { createLocation(it.lat, it.lng).distanceTo(userLocation) }
    }

    /**
     * Tracks an empty search with no location and no results. recentShops holds whatever has
     * loaded so far, which may still be the initial empty list because loadRecentShops is
     * asynchronous.
     */
    private fun trackInitialSearch() {
        val filterNames =
            shopCategoryFilters.joinToString("|") {
                context.getString(it.displayName)
            }

        trackingHelper.trackSearchResult(
            "",
            null,
            filterNames,
            listOf(),
            recentShops,
            shopSearchPreferencesDataSource.selectedShopSelectionSubPage(),
            bottomSheetCollapsed,
        )
    }

    /**
     * Returns when no shop in the list has the stored id, as with the initial -1. Otherwise it
     * zooms to that shop and scrolls the list of the saved tab, which onSubPageChanged stores
     * before calling here.
     */
    private fun scrollToSelectedShop(
        shops: List<Shop>,
        selectedShopId: Int,
    ) {
        if (shops.none { it.id == selectedShopId }) return

        val selectedShop = shops.first { it.id == selectedShopId }
        view.zoomMapTo(createLocation(selectedShop.lat, selectedShop.lng))
        if (shopSearchPreferencesDataSource.selectedShopSelectionSubPage() == View.SubPage.RECENT_SHOPS) {
            view.scrollToRecentShopWithId(selectedShopId)
        } else {
            view.scrollToNearbyShopWithId(selectedShopId)
        }
    }

    /**
     * The callback captures this list, so a marker click looks up the shop in the same list the
     * markers were built from.
     */
    private fun List<Shop>.toNearbyMarkers(): List<ShopMarker> = toMarkers { onNearbyShopSelected(this, it) }

    private fun List<Shop>.toRecentMarkers(): List<ShopMarker> = toMarkers { onRecentShopSelected(this, it) }

    /**
     * Builds a one-item list and takes its item, so that item's favorite listener passes position
     * 1.
     */
    private fun Shop.toRecentItem(): BaseDataSourceItem<*> = listOf(this).toRecentItems().first()

    private fun Shop.toNearbyItem(): BaseDataSourceItem<*> = listOf(this).toNearbyItems().first()

    /**
     * Each item gets its own listener. Favorites are added with the RECENT_SHOPS type and the
     * 1-based position index + 1. The selected flag compares against recentSelectedShopId, and
     * today's opening text is formatted for the current time, both when the item is built, so they
     * change only when the items are rebuilt.
     */
    private fun List<Shop>.toRecentItems(): List<ShopDataSourceItem> =
        mapIndexed { index, shop ->
            val shopEventListener =
                object : ShopEventListener {
                    // Shows the shop in the collapsed card, collapses the sheet to the map, stores
                    // the selection and zooms to the shop.
                    override fun onAddressClicked(shop: Shop) =
                        with(shop) {
                            view.setRecentCollapsedItems(toRecentItem())
                            view.collapseBottomSheet()
                            recentSelectedShopId = id
                            view.zoomMapTo(createLocation(lat, lng))
                        }

                    override fun onDetailsClicked(shop: Shop) {
                        this@ShopSearchPresenter.onDetailsClicked(shop)
                    }

                    override fun onSetFavorite(
                        shop: Shop,
                        shopsViewType: ShopsViewType,
                    ) {
                        this@ShopSearchPresenter.onSetFavorite(shop, ShopsViewType.RECENT_SHOPS, index + 1)
                    }
                }
            ShopDataSourceItem(
                shopEventListener,
                shop,
                recentSelectedShopId == shop.id,
                shopOpeningFormatter.formatTodayOpening(shop.openingHours, LocalDateTime.now(), true),
            )
        }

    /**
     * Works like toRecentItems for the nearby list, using NEAR_SHOPS, nearbySelectedShopId and the
     * nearby collapsed card.
     */
    private fun List<Shop>.toNearbyItems(): List<ShopDataSourceItem> =
        mapIndexed { index, shop ->
            val shopEventListener =
                object : ShopEventListener {
                    override fun onAddressClicked(shop: Shop) =
                        with(shop) {
                            view.setNearbyCollapsedItem(toNearbyItem())
                            view.collapseBottomSheet()
                            nearbySelectedShopId = id
                            view.zoomMapTo(createLocation(lat, lng))
                        }

                    override fun onDetailsClicked(shop: Shop) {
                        this@ShopSearchPresenter.onDetailsClicked(shop)
                    }

                    override fun onSetFavorite(
                        shop: Shop,
                        shopsViewType: ShopsViewType,
                    ) {
                        this@ShopSearchPresenter.onSetFavorite(shop, ShopsViewType.NEAR_SHOPS, index + 1)
                    }
                }
            ShopDataSourceItem(
                shopEventListener,
                shop,
                nearbySelectedShopId == shop.id,
                shopOpeningFormatter.formatTodayOpening(
                    shop.openingHours,
                    LocalDateTime.now(),
                    true,
                ),
            )
        }

    /**
     * Handles a marker click: it stores the selection, scrolls the nearby list to the shop and
     * rebuilds the collapsed card from the shop in the captured list.
     */
    private fun onNearbyShopSelected(
        shops: List<Shop>,
        shop: Shop,
    ) {
        nearbySelectedShopId = shop.id
        view.scrollToNearbyShopWithId(nearbySelectedShopId)
        view.setNearbyCollapsedItem(shops.first { it.id == nearbySelectedShopId }.toNearbyItem())
    }

    /**
     * Handles a marker click on the recent tab in the same way, using the recent selection, list
     * and collapsed card.
     */
    private fun onRecentShopSelected(
        shops: List<Shop>,
        shop: Shop,
    ) {
        recentSelectedShopId = shop.id
        view.scrollToRecentShopWithId(recentSelectedShopId)
        view.setRecentCollapsedItems(shops.first { it.id == recentSelectedShopId }.toRecentItem())
    }

    /**
     * GRANTED sets the flag before calling checkLocationEnabled, which reads it, and clears the
     * stored denial. Both denial states clear the flag, show the hint and the no shops state, and
     * store the denial so later presenters start with askForLocationPermission false. DENIED shows
     * the info dialog only while askForLocationPermission is still true, which can happen at most
     * once per presenter because every branch sets it to false.
     */
    private fun consumePermissionStatus(status: PermissionStatus) {
        when (status) {
            PermissionStatus.GRANTED -> {
                locationPermissionGranted = true
                checkLocationEnabled()
                askForLocationPermission = false
                shopSearchPreferencesDataSource.setLocationPermissionActivelyDenied(false)
            }
            PermissionStatus.PERMANENT_DENIED -> {
                locationPermissionGranted = false
                view.showLocationEnabledNeededInfo(true)
                view.setIsLoading(false)
                showNoShopsEmptyState()
                askForLocationPermission = false
                shopSearchPreferencesDataSource.setLocationPermissionActivelyDenied(true)
            }
            PermissionStatus.DENIED -> {
                locationPermissionGranted = false
                if (askForLocationPermission) {
                    view.showPermissionInfoDialog()
                }
                view.showLocationEnabledNeededInfo(true)
                showNoShopsEmptyState()
                view.setIsLoading(false)
                askForLocationPermission = false
                shopSearchPreferencesDataSource.setLocationPermissionActivelyDenied(true)
            }
        }
    }

    /**
     * The status value is not read. The first favorite ever turns UNKNOWN into
     * FIRST_FAVORITE_SELECTED, which makes initalSubPage open the recent tab next time. The view
     * then moves to the destination given at construction.
     */
    private fun onFavoriteAdded(status: AddFavoriteShopUseCase.AddStatus) {
        if (shopSearchPreferencesDataSource.initialFavoriteChosen() == ShopSearchPreferencesDataSource.SecondaryTabState.UNKNOWN) {
            shopSearchPreferencesDataSource.saveInitialFavoriteChosen(
                ShopSearchPreferencesDataSource.SecondaryTabState.FIRST_FAVORITE_SELECTED,
            )
        }
        view.navigateTo(destinationAfterShopSelection)
    }

    private fun onShopSearchError(error: Throwable) {
        // Falls back to a location search. If permission is not granted, the error is reported
        // and the loading indicator is hidden instead.
        if (!locationPermissionGranted) {
            view.setIsLoading(false)
            errorDataSource.errorOccurred(error)
            return
        }
        // Runs the reload in this presenter's coroutineContext.
        launch {
            loadShopsForCurrentLocation()
        }
    }

    /**
     * firstLoad is cleared before the fallback search runs, so the fallback's own result cannot
     * start another one. For example, if the first search returns nothing and isTrinkgut() is
     * true, lastSearch becomes the TRINKGUT query and one more search runs; if that also comes
     * back empty, the empty state shows. focusFirst is true only for a non-empty query other than
     * TRINKGUT, so location searches and the fallback pass false to setMapShopMarkers.
     */
    private fun onShopSearchResult(
        query: String?,
        result: List<Shop>,
    ) {
        val shouldTriggerTrinkgutFallback = firstLoad && result.isEmpty() && isTrinkgut()
        firstLoad = false

        nearbyShops.clear()
        // The filters are applied again locally to the result of the filtered query and the
        // promotion step.
        nearbyShops.addAll(applyShopFilters(result))

        // Refreshed here as well, so every search, including a repeat after a filter change, also
        // re-filters the recent list.
        updateRecentShopsView()

        updateShopList(focusFirst = !query.isNullOrEmpty() && query != "TRINKGUT")

        shopNetworkNotify()

        if (shouldTriggerTrinkgutFallback && isTrinkgut()) {
            // no shops found on the first load - search again with the fallback query
            lastSearch = null to "TRINKGUT"
            searchShops(null, "TRINKGUT")
        }
    }

    /**
     * Reports the online state to networkInfoDataSource after each successful search.
     */
    private fun shopNetworkNotify() {
        networkInfoDataSource.notifyOnlineState(true)
    }

    /**
     * Clears the pending code, then shows a general activation failure with the network message,
     * using string resources from the app module.
     */
    private fun onPromotionActivationFailed(throwable: Throwable) {
        promotionCodeDataSource.clearPendingData()
        view.apply {
            showPromotionCodeActivationError(
                de.raldetec.app.R.string.ActionCodes_Error_ActivationFailed_Title,
                de.raldetec.app.R.string.Notification_NetworkUnreachable,
            )
        }
    }

    /**
     * Activated moves to the benefits screen. Both failure states clear the pending code before
     * showing an error, and Error supplies its own texts and status code.
     */
    private fun onPromotionActivationState(activationState: PromotionCodeActivationState) {
        when (activationState) {
            is PromotionCodeActivationState.Activated -> {
                view.navigateTo(View.Destination.BenefitsGenuss)
            }
            is PromotionCodeActivationState.Error -> {
                promotionCodeDataSource.clearPendingData()

                view.showPromotionCodeActivationError(
                    activationState.titleResId,
                    activationState.messageResId,
                    activationState.statusCode,
                )
            }
            is PromotionCodeActivationState.NotCorrectShopActivated -> {
                promotionCodeDataSource.clearPendingData()
                view.showPromotionCodeActivationError(
                    R.string.ActionCodes_Error_ActivationFailed_Title,
                    R.string.ActionCodes_Error_ActivationFailed_Message,
                )
            }
        }
    }

    private fun hideLoadingIndicator() {
        view.setIsLoading(false)
    }

    /**
     * Markers are replaced only when the saved tab is the near tab. The list and collapsed card
     * are always updated, and the spinner is hidden in every case.
     */
    private fun updateShopList(focusFirst: Boolean) {
        val items = nearbyShops.toNearbyItems()

        if (shopSearchPreferencesDataSource.selectedShopSelectionSubPage() == View.SubPage.NEAR_SHOPS) {
            view.setMapShopMarkers(nearbyShops.toNearbyMarkers(), focusFirst)
        }

        when {
            items.isEmpty() -> showNoShopsEmptyState()
            else -> showNearbyShops(items)
        }
        view.setIsLoading(false)
    }

    /**
     * String resource ids for one empty state, used for both the expanded item and the collapsed
     * item.
     */
    data class EmptyStateMessageHolder(
        @StringRes val headline: Int,
        @StringRes val description: Int,
    )
}
