/*
 * Models the three states of coupon detail data: loading, available with its shop, or missing.
 */
package raldetec.digital.app.benefits.detail

import de.raldetec.app.data.payback.model.PaybackCoupon

sealed class CouponDetails {
    data object Loading : CouponDetails()

    data class Available(
        val couponData: PaybackCoupon,
        val shopDetails: ShopDetails
    ) : CouponDetails()

    data object MissingData : CouponDetails()
}
