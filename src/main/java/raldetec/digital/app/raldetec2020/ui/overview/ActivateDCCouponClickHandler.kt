package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.DCCouponBenefit

/**
 * Handles click on the activation button of a dc coupon benefit item.
 */
internal class ActivateDCCouponClickHandler(
    private val presenter: OverviewPresenter
) : (DCCouponBenefit) -> Unit {
    /**
     * Activation-button clicks come here, apart from DCCouponItemClickHandler, which handles
     * clicks on the item itself.
     */
    override fun invoke(coupon: DCCouponBenefit) {
        presenter.handleActivateDCCouponClick(coupon)
    }

    private fun OverviewPresenter.handleActivateDCCouponClick(coupon: DCCouponBenefit) {
        onActivateDCCouponClicked(coupon)
    }
}
