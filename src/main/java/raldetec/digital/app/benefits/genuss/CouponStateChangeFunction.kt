/*
 * Lets a benefit item trigger the view model's coupon state change through a plain one-argument
 * function value.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CouponStateChangeFunction(private val model: GenussBenefitsViewModel):
    (BenefitViewModel) -> Unit {
    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCouponState(benefitViewModel)
    }
}
