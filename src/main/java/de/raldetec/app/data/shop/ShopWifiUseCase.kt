package de.raldetec.app.data.shop

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.analytics.data.atinternet.createScreenCustomVar
import de.raldetec.analytics.data.create
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.location.LocationSource
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.rest.NetworkException
import de.raldetec.extensions.createLocation
import de.raldetec.sdk.Shop
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Holds state across calls: dialogShown for this instance's life, nearestShop cached after the
 * first lookup, and shopWithinRange from the last range check.
 */
class ShopWifiUseCase(
        private val shopDataSource: ShopDataSource,
        private val userDataSource: UserDataSource,
        private val locationSource: LocationSource,
        internal val networkInfoDataSource: NetworkInfoDataSource,
        private val preferences: GenussPreferencesDataSource,
        private val analytics: AnalyticsManager
) : ShopWifiHint<ShopWifiUseCase.ShowWifiHintResult> {

    companion object {
        const val MAX_DISTANCE = 500 // 500 meters
        const val REPEAT_INTERVAL = 2L
    }

    /**
     * Kept only in memory. Once notifyShown reports a shown dialog, every later check on this
     * instance returns no hint.
     */
    private var dialogShown: Boolean = false
    /**
     * Set by NearestShopLookup, then reused so later checks skip the shop query. notifyShown also
     * reads it for the ignore list.
     */
    internal var nearestShop: Shop? = null
    /**
     * False until a range check has run. errorHintResult reads it, so on error the result depends
     * on the last successful check.
     */
    private var shopWithinRange: Boolean = false

    /**
     * cancelCheck is false only for a shop that offers WLAN and is within range. shouldShowHint
     * then depends on the connection speed.
     */
    data class ShowWifiHintResult(val cancelCheck: Boolean, val shouldShowHint: Boolean, val nearestShop: Shop? = null)

    /**
     * The permission check in the guard runs before any location update is requested.
     */
    @SuppressLint("MissingPermission")
    override fun shouldBeShownRightNow(context: Context): Single<ShopWifiHintResult<ShowWifiHintResult>> {
        // earliest time the dialog may be shown again (one day after the last time)
        val nextDate: LocalDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(preferences.useShopWifiDialogTimestamp + 24 * 60 * 60 * 1000),
                ZoneId.systemDefault())
        // get info does not show list
        val doNotShowShopWifiDialog = preferences.doNotShowShopWifiDialog
        // if permission exist and nearest shop is not already in do not show list
        // & already shown not during this app life cycle & not shown within the last day
        // then execute rest requests
        // else return no need to show
        return if ((nearestShop != null && doNotShowShopWifiDialog.contains(nearestShop?.iln)) || dialogShown
                || (preferences.useShopWifiDialogTimestamp > 0 && nextDate.isAfter(LocalDateTime.now()))
                || !PermissionUtil.hasPermission(context, AppPermission.LOCATION)) {
            Single.fromCallable { noHintResult() }
        } else {
            // Any other login state throws, and only NetworkException can yield a hint on error,
            // so a logged-out user gets none.
            userDataSource.checkLogin(true) // skip if we are not logged in.
                    .map(LoginStateCheck)
                    .zipWith(locationSource.updates(LocationSource.LOCATION_REQUEST).firstOrError(), LocationPairer)
                    .flatMap(object : Function<Pair<Unit, Location>, SingleSource<ShowWifiHintResult>> {
                        // Reuses the cached shop but always takes a fresh location, so the
                        // distance is checked again on each call.
                        override fun apply(it: Pair<Unit, Location>): SingleSource<ShowWifiHintResult> {
                            // the user's location
                            val location = it.second
                            // if nearest shop is null, check the nearest existing shop
                            return if (nearestShop != null) {
                                createHintSingle(networkInfoDataSource, location, nearestShop)
                            } else {
                                // fetch shop by location
                                shopDataSource.singleShopListQuery(location, null, null)
                                        .map(FirstShopSelector)
                                        .flatMap(NearestShopLookup(this@ShopWifiUseCase, location))
                            }
                        }
                    })
                    .map(HintResultMapper)
                    .onErrorReturn(object : Function<Throwable, ShopWifiHintResult<ShowWifiHintResult>> {
                        // Errors from login, location, shop query or an empty shop list all end
                        // here with cancelCheck true.
                        override fun apply(throwable: Throwable): ShopWifiHintResult<ShowWifiHintResult> {
                            return errorHintResult(this@ShopWifiUseCase, throwable)
                        }
                    })
        }
    }

    /**
     * Emits once per subscription, so the range check and shopWithinRange update happen on each
     * subscribe.
     */
    internal fun createHintSingle(networkInfo: NetworkInfoDataSource, userLocation: Location, nearestShop: Shop?) = Single.create<ShowWifiHintResult> {
        emitWifiHintResult(this, nearestShop, userLocation, networkInfo, it)
    }

    /**
     * Inclusive: exactly 500 m counts as within range.
     */
    private fun isWithinHintDistance(distance: Float): Boolean {
        return distance <= MAX_DISTANCE
    }

    /**
     * doNotRepeat is handled even when shown is false. A shop is ignored only if one is cached and
     * has an iln, and it is never added twice.
     */
    override fun notifyShown(shown: Boolean, accepted: Boolean, doNotRepeat: Boolean, origin: OpenedFrom) {
        // only to store this, when the dialog is shown
        if (shown) {
            // set dialog to shown
            dialogShown = true
            // store last time dialog was shown
            preferences.useShopWifiDialogTimestamp = System.currentTimeMillis()
            // tracking
            trackDialogShown(accepted, doNotRepeat, origin)
        }
        // when ignoring forever
        if (doNotRepeat) {
            // add the nearest shop to the ignore list
            val doNotShowShopWifiDialog = preferences.doNotShowShopWifiDialog
            val iln = nearestShop?.iln
            // only if the shop has an iln
            iln?.let {
                // and it is not ignored yet
                if (!doNotShowShopWifiDialog.contains(it)) {
                    // add shop to list of ignored shops
                    val ignoreNewHint = doNotShowShopWifiDialog + it
                    // store the list
                    preferences.doNotShowShopWifiDialog = ignoreNewHint
                }
            }
        }
    }

    /**
     * Each shown dialog gives one screen event and one button event, plus a second event when "do
     * not show again" was checked.
     */
    private fun trackDialogShown(accepted: Boolean, doNotRepeat: Boolean, origin: OpenedFrom) {
        // screen tracking
        analytics.trackScreen(Page.DIALOG_SHOP_WIFI, create(Dimension.Name.PLACE, createScreenCustomVar(1, origin.customVar)))
        // button tracking
        if (accepted) {
            val properties = ATIDimensionHelper.getShopWifiDimension(null, null, "Settings", origin)
            analytics.trackEvent(Event.BUTTON_TAP, *properties)
        } else {
            val properties = ATIDimensionHelper.getShopWifiDimension(null, null, "Schließen", origin)
            analytics.trackEvent(Event.BUTTON_TAP, *properties)
        }
        // checkbox tracking
        if (doNotRepeat) {
            val properties = ATIDimensionHelper.getShopWifiDimension(null, null, "Nicht mehr anzeigen", origin)
            analytics.trackEvent(Event.BUTTON_TAP, *properties)
        }
    }

    /**
     * Writes shopWithinRange on useCase so a later error can still report range. A shop on the
     * ignore list cancels the check.
     */
    private fun emitWifiHintResult(useCase: ShopWifiUseCase, shop: Shop?, userLocation: Location, networkInfo: NetworkInfoDataSource, singleEmitter: SingleEmitter<ShowWifiHintResult>) {
        val doNotShowShopWifiDialog = preferences.doNotShowShopWifiDialog
        if (shop == null || doNotShowShopWifiDialog.contains(shop.iln)) {
            // if not, don't show
            singleEmitter.onSuccess(ShowWifiHintResult(true, false, shop))
        } else {
            // check range between shop and user
            useCase.shopWithinRange = useCase.isWithinHintDistance(createLocation(shop.lat, shop.lng).distanceTo(userLocation))
            // only if the shop offers WLAN (WLAN or WLAN Hotspot) and is within range;
            // the hint is shown when the connection is not fast
            if ((shop.services.contains("WLAN") || shop.services.contains("WLAN Hotspot")) && useCase.shopWithinRange) {
                // The hint is requested only when the connection is not fast.
                singleEmitter.onSuccess(ShowWifiHintResult(false, !networkInfo.isConnectedFast, shop))
            } else {
                // just don't show for any reason
                singleEmitter.onSuccess(ShowWifiHintResult(true, false, shop))
            }
        }
    }

    /**
     * cancelCheck is always true. Example: NetworkException, slow connection, in range gives true.
     * Anything else gives false.
     */
    private fun errorHintResult(useCase: ShopWifiUseCase, throwable: Throwable): ShopWifiHintResult<ShowWifiHintResult> {
        // show the hint only for network errors while the connection is not fast and the shop is within range
        return ShopWifiHintResult(true, throwable is NetworkException && !useCase.networkInfoDataSource.isConnectedFast && useCase.shopWithinRange)
    }

    /**
     * No nearestShop is attached to this result.
     */
    private fun noHintResult() = ShopWifiHintResult<ShowWifiHintResult>(true, false)

}
