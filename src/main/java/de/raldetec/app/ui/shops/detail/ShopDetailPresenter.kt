/*
 * Drives a shop detail screen: it loads one shop by id together with the current user's favorites,
 * shows it, and then streams device locations to keep its distance up to date. Dependencies are
 * injected during construction, init() starts the load and shutdown() disposes every subscription
 * held in the shared compositeDisposable. The loaded shop is kept in currentShop, which the
 * favorite and analytics methods read and skip without. Each Rx chain subscribes on the io
 * scheduler and hands results to the main thread before touching the view.
 */
package de.raldetec.app.ui.shops.detail

import android.content.Context
import android.location.Location

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.create
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.app.ui.shops.ShopsViewType
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.location.LocationSource
import de.raldetec.database.entity.ShopList
import de.raldetec.sdk.Shop

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class ShopDetailPresenter(
    private val view: ShopDetailContract.View,
    private val shopId: Int,
) : ShopDetailContract.Presenter {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var shopDataSource: ShopDataSource

    @Inject
    lateinit var locationSource: LocationSource

    @Inject
    lateinit var addFavoriteShopUseCase: AddFavoriteShopUseCase

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Assigned in doOnSuccess of the shop lookup, so it holds the shop as fetched, without the
     * favorite flag or distance that the displayed copies carry.
     */
    private var currentShop: Shop? = null

    init {
        // Must run in the constructor, because the lateinit fields would throw
        // UninitializedPropertyAccessException if any method read them before injection.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun init() {
        loadShop()
    }

    /**
     * The throwable is not inspected, so a failure from either the user or the shop lookup ends
     * the same way: loading off and the empty state shown.
     */
    private fun onLoadFailed(throwable: Throwable) {
        view.setIsLoading(false)
        view.showEmptyState()
    }

    private fun onShopLoaded(shop: Shop) {
        view.setIsLoading(false)
        // Only this first display moves the map; later distance refreshes pass updateMap = false.
        view.showShop(shop, updateMap = true)

        // Distance tracking starts only after a successful load, using the copy that already has
        // its favorite flag.
        observeShopDistance(shop)
    }

    override fun loadShop() {
        // Takes just the user's current value; if observeUser completes without emitting,
        // firstOrError fails with NoSuchElementException, which reaches onLoadFailed.
        val shopList = userDataSource.observeUser()
            .firstOrError()
            .map { it.shops }

        // zipWith emits only once both the favorites and the shop have arrived, then marks the
        // shop as favorite or not.
        shopList
            .zipWith(
                shopDataSource.singleShopById(shopId)
                    .doOnSuccess { currentShop = it },
            ) { list, shop ->
                shop.withFavoriteFlag(list)
            }
            .doOnSubscribe { view.setIsLoading(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = ::onShopLoaded,
                onError = ::onLoadFailed,
            )
            .addTo(compositeDisposable)
    }

    override fun makeShopFavorite() {
        // Does nothing until a shop has loaded.
        val shop = currentShop ?: return
        addFavoriteShopUseCase.create(
            AddFavoriteShopUseCase.AddFavoriteShopUseCaseDataHolder(shop, ShopsViewType.SHOP_DETAIL, 0),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                if (status is AddFavoriteShopUseCase.AddStatus.AddedToFavorites) {
                    // Only the AddedToFavorites status closes the screen; any other status leaves
                    // it open.
                    view.closeAfterSettingNewFavorite()
                }
            }
            .also(compositeDisposable::add)
    }

    private fun showShopWithDistance(shopWithDistance: Shop) {
        view.showShop(shopWithDistance, updateMap = false)
    }

    private fun observeShopDistance(shop: Shop) {
        // Without location permission no request is made and the distance is hidden.
        if (!PermissionUtil.hasPermission(context, AppPermission.LOCATION)) {
            view.showDistance(show = false)
            return
        }

        // Asks for high-accuracy updates about every 10,000 ms, but no more often than every 5,000
        // ms.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            1_000 * 10L,
        ).setMinUpdateIntervalMillis(1_000 * 5L)
            .build()

        // If the resolution check emits false, filter completes empty and no updates are
        // requested; otherwise each location yields a fresh copy of the shop with its distance.
        locationSource.checkResolution(locationRequest)
            .filter { success -> success }
            .flatMapObservable { locationSource.updates(locationRequest) }
            .map { shop.withDistance(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = ::showShopWithDistance,
                onError = { view.showDistance(show = false) },
            )
            .addTo(compositeDisposable)
    }

    private fun Shop.withDistance(location: Location): Shop {
        val shopService = this
        val results = FloatArray(1)
        // Location.distanceBetween writes the distance in meters into results[0], which is why the
        // array needs just one slot.
        Location.distanceBetween(
            shopService.lat,
            shopService.lng,
            location.latitude,
            location.longitude,
            results,
        )
        return shopService.copy(distance = results[0])
    }

    private fun Shop.withFavoriteFlag(shopList: ShopList): Shop {
        // An empty favorites list gives false.
        val isFavorite = shopList.favorites.any { it.shopId == id }
        return copy(isFavorite = isFavorite)
    }

    override fun trackEvent(event: Event, vararg dimension: Dimension) {
        analyticsManager.trackEvent(event, *dimension)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // The page and dimension arguments are ignored; MARKET_DETAILS is always tracked with the
        // loaded shop's data, or a Crashlytics log is written if none has loaded yet.
        trackShopScreen(currentShop)
    }

    override fun shutdown() {
        // After dispose, the composite also disposes anything added to it later, so loads started
        // after shutdown never reach the view.
        compositeDisposable.dispose()
    }

    override fun trackCallClicked() {
        // Tap tracking is silently skipped when no shop has loaded.
        currentShop?.let {
            trackEvent(
                Event.BUTTON_TAP,
                *getCallClickedDimension(it, Page.MARKET_DETAILS),
            )
        }
    }

    private fun trackShopScreen(shop: Shop?) {
        if (shop != null) {
            analyticsManager.trackScreen(
                Page.MARKET_DETAILS,
                create(Dimension.Name.RETAILER_ID, shop.id),
                create(Dimension.Name.MARKET_NAME, shop.name),
                create(Dimension.Name.REGION_ID, shop.regionAlias),
            )
        } else {
            FirebaseCrashlytics.getInstance()
                .log("ShopDetailPresenter: Shop is null")
        }
    }

    override fun trackRouteClicked() {
        currentShop?.let {
            trackEvent(
                Event.BUTTON_TAP,
                *getRouteClickedDimensionOnMarketDetail(it, Page.MARKET_DETAILS),
            )
        }
    }

    override fun trackHomePageClicked() {
        currentShop?.let {
            trackEvent(
                Event.BUTTON_TAP,
                *getWebsiteLinkClickedDimensionOnMarketDetail(
                    it,
                    Page.MARKET_DETAILS,
                ),
            )
        }
    }

    companion object
}
