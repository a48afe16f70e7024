/*
 * A function object for clicks on promotion coupons; it forwards the coupon to
 * onPromotionCouponClicked, separate from the regular coupon path in CouponClickHandler.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.Coupon

/**
 * Handles the click on a promotion coupon.
 */
internal class PromotionCouponClickHandler(
    private val presenter: OverviewPresenter
) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        presenter.handlePromotionCouponClick(coupon)
    }

    private fun OverviewPresenter.handlePromotionCouponClick(coupon: Coupon) {
        onPromotionCouponClicked(coupon)
    }
}
