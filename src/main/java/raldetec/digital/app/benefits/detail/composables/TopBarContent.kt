/*
 * Shows TopBar, always visible, for the first fake Payback coupon. Its intents go to ignoreIntent
 * and its close clicks go to onCloseClick. Both are private and have empty bodies, so interacting
 * with the bar changes nothing here.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.runtime.Composable

import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.benefits.detail.PaybackCouponDetailIntent

class TopBarContent {
    private fun ignoreIntent(intent: PaybackCouponDetailIntent) {}
    private fun onCloseClick() {}
    @Composable
    fun Content() {
        TopBar(
            coupon = PaybackBenefitUtil.getFakeCoupons().first(),
            visible = true,
            sendIntent = { ignoreIntent(it) },
            onClose = { onCloseClick() }
        )
    }

    companion object {
        val instance = TopBarContent()
    }
}
