/*
 * Activates one Payback coupon through the view model's data source; on failure it reports the
 * error, flags it for the UI and requests a refresh.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.coupons.payback.PaybackCouponBenefit
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

class ActivatePaybackCouponAction(
    private val model: GenussBenefitsViewModel,
    private val benefit: PaybackCouponBenefit
) {

    suspend operator fun invoke() {
        model.paybackDataSource
            .activateCoupon(benefit.paybackId).onFailure { error ->
                model.errorDataSource.errorOccurred(
                    ErrorDataSource.Container.createError(
                        error
                    )
                )

                model.showActivationError.value = true
                model.paybackDataSource.requestUpdate()
            }

        // This is reached on both success and failure, so the view reloads either way.
        model.onReload()
    }
}
