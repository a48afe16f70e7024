/*
 * A function object for clicks on a dc coupon benefit item that forwards the benefit to
 * onDCCouponItemClicked; the activation button uses ActivateDCCouponClickHandler instead.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.DCCouponBenefit

/**
 * Handles click events on [DCCouponBenefit] items.
 */
internal class DCCouponItemClickHandler(
    private val presenter: OverviewPresenter
) : (DCCouponBenefit) -> Unit {
    override fun invoke(coupon: DCCouponBenefit) {
        presenter.handleDCCouponItemClick(coupon)
    }

    private fun OverviewPresenter.handleDCCouponItemClick(coupon: DCCouponBenefit) {
        onDCCouponItemClicked(coupon)
    }
}
