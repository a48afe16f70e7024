/*
 * Routes a coupon click to the view model wherever a coupon callback is expected.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class CouponClickedReference(private val model: GenussBenefitsViewModel) :
    (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        model.onCouponClicked(coupon)
    }
}
