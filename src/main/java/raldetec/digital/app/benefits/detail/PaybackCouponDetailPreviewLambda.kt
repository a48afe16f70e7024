package raldetec.digital.app.benefits.detail

import androidx.compose.runtime.Composable

import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil

/**
 * Fixed preview state with no network errors and no-op callbacks. first() throws if fakeCoupons is
 * empty.
 */
internal val paybackCouponDetailPreviewContent: @Composable () -> Unit = {
    PaybackCouponDetailScreen(
        state = PaybackCouponDetailState(
            networkError = false,
            criticalNetworkError = false,
            couponDetails = CouponDetails.Available(
                PaybackBenefitUtil.fakeCoupons.first(),
                ShopDetails(
                    companyName = "Example Market",
                    streetName = "Musterstraße 1",
                    town = "Berlin",
                    latitude = 52.5073,
                    longitude = 13.3276
                )
            )
        ),
        intent = { },
        onNavigateBack = { },
        onNavigateToMap = { }
    )
}
