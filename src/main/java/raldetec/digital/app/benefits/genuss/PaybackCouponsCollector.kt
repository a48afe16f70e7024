/*
 * Terminal collector that stores each received CouponsResponse in the view model as converted
 * Payback coupons, then refreshes the filters.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.app.data.payback.model.CouponsResponse

import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackErrorViewModel

import kotlinx.coroutines.flow.FlowCollector

class PaybackCouponsCollector(
    private val model: GenussBenefitsViewModel
) : FlowCollector<CouponsResponse> {

    private suspend fun storeCoupons(response: CouponsResponse) {
        // Drops duplicate couponIds before conversion and keeps the first one, so a response that
        // lists the same couponId twice yields one coupon.
        model.paybackCoupons = model.convertPaybackCoupons(
            response.coupons.distinctBy { it.couponId }
        ).toList()
        // An empty result, whether the response held no coupons or conversion produced none,
        // publishes the no-coupons error before the filters update.
        if (model.paybackCoupons.isEmpty()) {
            model.paybackErrorViewModel.value = PaybackErrorViewModel(
                R.string.Benefits_Payback_Error_NoCoupons_Title,
                R.string.Benefits_Payback_Error_NoCoupons_Subtitle,
                null
            ) { }
        }
        model.updateFilters()
    }

    override suspend fun emit(value: CouponsResponse) {
        storeCoupons(value)
    }
}
