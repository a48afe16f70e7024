/*
 * Holds what the coupon detail screen shows: the coupon's load outcome plus two independent error
 * flags.
 */
package raldetec.digital.app.benefits.detail

data class PaybackCouponDetailState(
    val networkError: Boolean = false,
    val criticalNetworkError: Boolean = false,
    val couponDetails: CouponDetails = CouponDetails.Loading,
)
