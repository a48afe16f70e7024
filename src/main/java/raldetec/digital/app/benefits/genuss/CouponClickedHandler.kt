/*
 * Function value that hands a clicked coupon to the view model's onCouponClicked.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class CouponClickedHandler(private val model: GenussBenefitsViewModel) : (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        model.onCouponClicked(coupon)
    }
}
