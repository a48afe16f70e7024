/*
 * Picks up to couponAmount coupons from the front of the list; for three or four it keeps the
 * first DEFAULT coupon by appending it last, and any other amount gives an empty list.
 */
@file:JvmName("OverviewPresenterKt")

package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.CouponType

fun getCouponsForCertificateScenario(coupons: List<Coupon>, couponAmount: Int): List<Coupon> {
    return when (couponAmount) {
        1 -> coupons.take(1)
        2 -> coupons.take(2)
        // Example: [A, B(DEFAULT), C, D] with 3 gives [A, C, B]; without a DEFAULT coupon it is
        // simply the first three.
        3 -> coupons.find { it.type == CouponType.DEFAULT }
            ?.let { defaultCoupon ->
                coupons
                    .minus(defaultCoupon)
                    .take(2)
                    .plus(defaultCoupon)
                    .distinctBy { it.id }
            }
            ?: coupons.take(3)
        4 -> coupons.find { it.type == CouponType.DEFAULT }
            ?.let { defaultCoupon ->
                coupons
                    .minus(defaultCoupon)
                    .take(3)
                    .plus(defaultCoupon)
                    .distinctBy { it.id }
            }
            ?: coupons.take(4)
        else -> emptyList()
    }
}
