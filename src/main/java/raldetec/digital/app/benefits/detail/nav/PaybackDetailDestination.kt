/*
 * Screens the Payback detail flow can navigate to; a coupon detail carries its id.
 */
package raldetec.digital.app.benefits.detail.nav

sealed class PaybackDetailDestination {
    data object Details : PaybackDetailDestination()
    data class CouponDetail(val couponId: String) : PaybackDetailDestination()
}
