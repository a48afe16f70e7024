/*
 * A function object that adapters call with a clicked coupon; it passes the coupon unchanged to
 * the presenter's onCouponClicked.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.Coupon

/**
 * Handles the click on a coupon.
 */
internal class CouponClickHandler(
    private val presenter: OverviewPresenter
) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        presenter.handleCouponClick(coupon)
    }

    private fun OverviewPresenter.handleCouponClick(coupon: Coupon) {
        onCouponClicked(coupon)
    }
}
