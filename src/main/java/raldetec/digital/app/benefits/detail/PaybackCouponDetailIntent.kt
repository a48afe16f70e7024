/*
 * Lists the actions the coupon detail screen can send. UpdateDetails carries a Result, so a failed
 * coupon fetch arrives as data together with the shop details.
 */
package raldetec.digital.app.benefits.detail

import de.raldetec.app.data.payback.model.CouponsResponse
import de.raldetec.app.data.payback.model.PaybackCoupon

sealed interface PaybackCouponDetailIntent {
    data object LoadData : PaybackCouponDetailIntent
    data object RefreshData : PaybackCouponDetailIntent
    data object ToggleActivation : PaybackCouponDetailIntent
    data object DismissCriticalNetworkError : PaybackCouponDetailIntent

    data class UpdateDetails(
        val couponsResponse: Result<CouponsResponse>,
        val shopDetails: ShopDetails
    ) : PaybackCouponDetailIntent
}
