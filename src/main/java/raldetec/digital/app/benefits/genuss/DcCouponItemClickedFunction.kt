/*
 * Hands a clicked DC coupon benefit to the view model's onDcCouponClicked as a function value.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.DCCouponBenefit

class DcCouponItemClickedFunction(val model: GenussBenefitsViewModel) :
(DCCouponBenefit) -> Unit  {
    override fun invoke(dcCouponBenefit: DCCouponBenefit) {
        model.onDcCouponClicked(dcCouponBenefit)
    }
}
