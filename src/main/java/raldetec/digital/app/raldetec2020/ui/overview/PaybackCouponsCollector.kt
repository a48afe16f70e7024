/*
 * Receives each emitted list of payback coupons and overwrites the presenter's paybackCoupons with
 * it, so the presenter holds only the latest list.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.app.data.payback.model.PaybackCoupon
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keep payback coupons in [OverviewPresenter]
 */
class PaybackCouponsCollector(private val presenter: OverviewPresenter) :
    FlowCollector<List<PaybackCoupon>> {
    override suspend fun emit(value: List<PaybackCoupon>) {
        presenter.paybackCoupons = value
    }
}
