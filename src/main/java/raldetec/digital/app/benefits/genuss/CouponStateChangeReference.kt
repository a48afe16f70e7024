/*
 * Forwards a benefit item to the view model's changeCouponState, exposing it as an ordinary
 * function for callers.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CouponStateChangeReference(private val model: GenussBenefitsViewModel):
    (BenefitViewModel) -> Unit {
    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCouponState(benefitViewModel)
    }
}
