/*
 * Exposes the view model's certificate state change as a function value that takes one benefit
 * item.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CertificateStateChangeFunction(private val model: GenussBenefitsViewModel): (BenefitViewModel) -> Unit {
    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCertificateState(benefitViewModel)
    }
}
