/*
 * Adapts GenussBenefitsViewModel.changeCertificateState into a one-argument function value, for
 * places that expect a (BenefitViewModel) -> Unit.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel

class CertificateStateHandlerRef(
    private val model: GenussBenefitsViewModel
) : Function1<BenefitViewModel, Unit> {

    override fun invoke(benefitViewModel: BenefitViewModel) {
        model.changeCertificateState(benefitViewModel)
    }
}
