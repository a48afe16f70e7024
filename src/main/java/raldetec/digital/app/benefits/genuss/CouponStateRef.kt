/*
 * Turns the view model's coupon state change into a (BenefitViewModel) -> Unit value; each call
 * passes its argument to changeCouponState.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CouponStateRef(
    private val model: GenussBenefitsViewModel
) : Function1<BenefitViewModel, Unit> {

    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCouponState(benefitViewModel)
    }
}
