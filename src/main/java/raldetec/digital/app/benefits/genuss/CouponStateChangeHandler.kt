/*
 * Function value that passes a benefit item to the view model to change that coupon's state.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CouponStateChangeHandler(private val model: GenussBenefitsViewModel): (BenefitViewModel) -> Unit{
    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCouponState(benefitViewModel)
    }
}
