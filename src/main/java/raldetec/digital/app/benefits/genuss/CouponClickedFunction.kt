/*
 * Passes each clicked coupon straight to the view model's click handler.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class CouponClickedFunction(private val model: GenussBenefitsViewModel) :
    (Coupon) -> Unit {
    override fun invoke(coupon: Coupon) {
        model.onCouponClicked(coupon)
    }
}
