/*
 * Drives the detail screen for one coupon id by reducing intents into PaybackCouponDetailState.
 * LoadData resolves the active shop, then collects the coupon list and turns each emission into an
 * UpdateDetails intent, which shows this coupon or marks data missing. RefreshData,
 * ToggleActivation and DismissCriticalNetworkError adjust the error flags, and any handler
 * exception is only logged.
 */
package raldetec.digital.app.benefits.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.database.entity.DbShop
import de.raldetec.util.LogUtil
import raldetec.digital.app.benefits.detail.common.BaseViewModel
import raldetec.digital.app.benefits.detail.common.IntentHandler
import raldetec.digital.app.benefits.detail.common.StateChange
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import kotlinx.coroutines.rx3.awaitFirstOrNull

class PaybackCouponDetailViewModel @AssistedInject constructor(
    @Assisted private val couponId: String,
    private val paybackDataSource: PaybackDataSource,
    private val userDataSource: UserDataSource,
) : BaseViewModel<PaybackCouponDetailState, PaybackCouponDetailIntent>(
    initialState = PaybackCouponDetailState(),
) {

    override fun observeStateChange(
        id: Any,
        sourceIntent: PaybackCouponDetailIntent,
        scheduledIntents: List<PaybackCouponDetailIntent>,
        oldState: PaybackCouponDetailState,
        newState: PaybackCouponDetailState,
    ) {
    }

    /**
     * There is no else branch, so a new intent type needs a branch here for this to compile.
     */
    override fun PaybackCouponDetailIntent.handle(): IntentHandler<PaybackCouponDetailState> = when (this) {
        PaybackCouponDetailIntent.LoadData -> handleLoadData(this)
        PaybackCouponDetailIntent.RefreshData -> handleRefreshData()
        is PaybackCouponDetailIntent.UpdateDetails -> handleUpdateDetails(this)
        PaybackCouponDetailIntent.ToggleActivation -> handleToggleActivation(this)
        // Only the critical flag is reset; networkError keeps its value.
        PaybackCouponDetailIntent.DismissCriticalNetworkError -> changeState { it.clearNetworkError() }
    }

    override fun handleException(
        intent: PaybackCouponDetailIntent,
        exception: Throwable,
    ): StateChange<PaybackCouponDetailState> {
        // Exceptions are logged and the visible state stays unchanged.
        LogUtil.logError(PaybackCouponDetailViewModel::class, "An exception occurred while processing intent $intent", exception)
        return noStateChange()
    }

    private fun handleLoadData(intent: PaybackCouponDetailIntent) = intent.runIfNotRunning {
        // Uses the first active-shop emission; if there is none, the screen shows MissingData and
        // coupons are never fetched.
        val context = userDataSource.observeActiveShop().awaitFirstOrNull()?.extractShopDetails()
            ?: return@runIfNotRunning changeState { it.copy(couponDetails = CouponDetails.MissingData) }

        // Bypasses the cache and forwards every result, success or failure, as an UpdateDetails
        // intent carrying the shop resolved above.
        paybackDataSource.getCoupons(useCache = false)
            .collect { sendIntent(PaybackCouponDetailIntent.UpdateDetails(it, context)) }

        // Reached only if the coupon flow completes; the thrown error then goes to
        // handleException.
        error("Coupons flow should never end")
    }

    /**
     * Clears only networkError, so the displayed coupon stays visible, then asks the data source
     * to update.
     */
    private fun handleRefreshData(): StateChange<PaybackCouponDetailState> {
        return changeState { it.resetForRefresh() }
            .also { paybackDataSource.requestUpdate() }
    }

    private fun handleToggleActivation(intent: PaybackCouponDetailIntent) = intent.runIfNotRunning {
        // Activates regardless of the coupon's current state; on success no state changes here.
        val result = paybackDataSource.activateCoupon(couponId)
        if (result.exceptionOrNull() != null) {
            return@runIfNotRunning changeState { it.showCriticalError() }
        }
        return@runIfNotRunning noStateChange()
    }

    private fun handleUpdateDetails(intent: PaybackCouponDetailIntent.UpdateDetails): StateChange<PaybackCouponDetailState> {
        val coupons = intent.couponsResponse
        // A failed response sets networkError but keeps the previous couponDetails, so an already
        // shown coupon stays visible.
        if (coupons.exceptionOrNull() != null) {
            return changeState { it.showNetworkError() }
        }

        // Takes the first coupon with a matching id; with ids "a" and "b" and couponId "c",
        // nothing matches and MissingData is shown. Both outcomes clear networkError.
        return coupons.getOrThrow().coupons.firstOrNull { it.couponId == couponId }?.let { coupon ->
            changeState { it.showAvailableCoupon(coupon, intent) }
        } ?: changeState { it.showMissingData() }
    }

    companion object {

        private fun PaybackCouponDetailState.clearNetworkError(): PaybackCouponDetailState = copy(
            criticalNetworkError = false,
        )

        private fun PaybackCouponDetailState.resetForRefresh(): PaybackCouponDetailState = copy(
            networkError = false,
        )

        private fun PaybackCouponDetailState.showAvailableCoupon(
            coupon: PaybackCoupon,
            intent: PaybackCouponDetailIntent.UpdateDetails,
        ): PaybackCouponDetailState = copy(
            networkError = false,
            couponDetails = CouponDetails.Available(
                couponData = coupon,
                shopDetails = intent.shopDetails,
            ),
        )

        private fun PaybackCouponDetailState.showMissingData(): PaybackCouponDetailState = copy(
            networkError = false,
            couponDetails = CouponDetails.MissingData,
        )

        private fun PaybackCouponDetailState.showNetworkError(): PaybackCouponDetailState = copy(
            networkError = true,
        )

        private fun PaybackCouponDetailState.showCriticalError(): PaybackCouponDetailState = copy(
            criticalNetworkError = true,
        )
    }
}

/**
 * Maps a stored shop to ShopDetails, renaming lat and lng to latitude and longitude.
 */
fun DbShop.extractShopDetails() = ShopDetails(
    name = name,
    address = address,
    location = location,
    latitude = lat,
    longitude = lng,
)
