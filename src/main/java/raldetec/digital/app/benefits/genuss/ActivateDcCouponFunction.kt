/*
 * Adapts the view model's DC coupon activation handler into a one-argument function value.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.DCCouponBenefit

class ActivateDcCouponFunction(private val model: GenussBenefitsViewModel) :
    (DCCouponBenefit) -> Unit {
    override fun invoke(dcCouponBenefit: DCCouponBenefit) {
        model.onActivateDCCouponClicked(dcCouponBenefit)
    }
}
