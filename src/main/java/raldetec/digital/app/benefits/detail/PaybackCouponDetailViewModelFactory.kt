/*
 * Lets dependency injection build the coupon detail view model for a given coupon id.
 */
package raldetec.digital.app.benefits.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PaybackCouponDetailViewModelFactory {

    fun create(@Assisted couponId: String): PaybackCouponDetailViewModel
}
