/*
 * Function object that passes each clicked Coupon to GenussBenefitsViewModel.onCouponClicked.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class CouponClickRef(
    private val model: GenussBenefitsViewModel
) : Function1<Coupon, Unit> {

    override fun invoke(coupon: Coupon) {
        model.onCouponClicked(coupon)
    }
}
