/*
 * Combines a pair of coupons and dc coupon benefits into a BenefitsResult.Benefits model for the
 * overview adapter.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.DCCouponBenefit
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsResult
import io.reactivex.rxjava3.functions.Function

/**
 * Maps received benefits into adapter type.
 */
internal object BenefitsMapper :
    Function<Pair<Collection<Coupon>, List<DCCouponBenefit>>, BenefitsResult> {
    override fun apply(benefits: Pair<Collection<Coupon>, List<DCCouponBenefit>>): BenefitsResult =
        benefits.mapToBenefits()

    /**
     * toMutableList builds a new list from the coupon Collection, so the result does not share it;
     * the dc coupon list is passed on unchanged.
     */
    private fun Pair<Collection<Coupon>, List<DCCouponBenefit>>.mapToBenefits(): BenefitsResult =
        BenefitsResult.Benefits(coupons = first.toMutableList(), dcCoupons = second)
}
