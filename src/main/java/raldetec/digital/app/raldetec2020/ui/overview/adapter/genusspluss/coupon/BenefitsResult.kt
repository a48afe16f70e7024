/*
 * Outcome of loading benefits: either the two coupon lists, or an error carried as a ready-made
 * recycler item of any BaseDataSourceItem subtype.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.DCCouponBenefit

import raldetec.digital.app.recyclerview.BaseDataSourceItem

sealed class BenefitsResult {
    data class Benefits(
        val coupons: List<Coupon>,
        val dcCoupons: List<DCCouponBenefit>
    ) : BenefitsResult()

    data class ErrorModel<type : BaseDataSourceItem<*>>(val error: type) :
        BenefitsResult()

}
