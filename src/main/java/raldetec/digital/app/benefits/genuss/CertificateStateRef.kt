/*
 * Wraps the view model's certificate state change as a function object; each call passes the given
 * BenefitViewModel straight through.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CertificateStateRef(
    private val model: GenussBenefitsViewModel
) : Function1<BenefitViewModel, Unit> {

    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCertificateState(benefitViewModel)
    }
}
