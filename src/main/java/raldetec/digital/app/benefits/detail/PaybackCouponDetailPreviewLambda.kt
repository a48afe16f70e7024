/*
 * Shows the coupon detail screen in a preview with an error-free, available state built from the
 * first fake coupon and a sample shop. The callbacks do nothing, and first() throws if the fake
 * list is empty.
 */
package raldetec.digital.app.benefits.detail

import androidx.compose.runtime.Composable

import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil

internal val paybackCouponDetailPreviewContent: @Composable () -> Unit = {
    PaybackCouponDetailScreen(
        state = PaybackCouponDetailState(
            networkError = false,
            criticalNetworkError = false,
            couponDetails = CouponDetails.Available(
                PaybackBenefitUtil.getFakeCoupons().first(),
                ShopDetails(
                    name = "Example Market",
                    address = "Musterstraße 1",
                    location = "Berlin",
                    latitude = 52.5073,
                    longitude = 13.3276
                )
            )
        ),
        sendIntent = { },
        onClose = { },
        onMissingData = { }
    )
}
