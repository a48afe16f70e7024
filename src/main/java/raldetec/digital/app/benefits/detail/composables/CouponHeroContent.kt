/*
 * Draws CouponHero with the first fake Payback coupon, exposed through one shared companion
 * instance.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.runtime.Composable

import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil

class CouponHeroContent {
    @Composable
    fun Content() {
        CouponHero(PaybackBenefitUtil.getFakeCoupons().first())
    }

    companion object {
        val instance = CouponHeroContent()
    }
}
