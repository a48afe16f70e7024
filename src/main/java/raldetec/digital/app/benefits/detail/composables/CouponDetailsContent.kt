/*
 * Renders CouponDetails for a fixed Available state, built from the first fake Payback coupon and
 * a hard-coded ShopDetails, on a greyWhite background with 24 dp horizontal and 16 dp vertical
 * padding. Every intent the composable emits is handed to ignoreIntent and dropped.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.benefits.detail.CouponDetails
import raldetec.digital.app.benefits.detail.PaybackCouponDetailIntent
import raldetec.digital.app.benefits.detail.ShopDetails
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors

class CouponDetailsContent {
    /**
     * Accepts any intent and does nothing with it, so actions inside CouponDetails lead to no
     * state change here.
     */
    fun ignoreIntent(intent: PaybackCouponDetailIntent) {}
    @Composable
    fun Content() {
        // first() throws if getFakeCoupons returns an empty list.
        val data = CouponDetails.Available(
            couponData = PaybackBenefitUtil.getFakeCoupons().first(),
            shopDetails = ShopDetails(
                "Sample Market",
                "Example Street 1",
                "Sampletown",
                53.5407825,
                10.2107024,
            ),
        )
        CouponDetails(
            couponDetails = data,
            sendIntent = { ignoreIntent(it) },
            modifier = Modifier
                .background(localColors().greyWhite)
                .padding(horizontal = 24.dp(), vertical = 16.dp())
        )
    }

    companion object {
        val instance = CouponDetailsContent()
    }
}
