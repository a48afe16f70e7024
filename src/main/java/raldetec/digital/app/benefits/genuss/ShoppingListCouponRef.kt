/*
 * Passes an add-or-remove flag and a coupon to the view model's toggleShoppingList.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class ShoppingListCouponRef(
    private val model: GenussBenefitsViewModel
) : Function2<Boolean, Coupon, Unit> {

    override fun invoke(isAdding: Boolean, coupon: Coupon) {
        model.toggleShoppingList(isAdding, coupon)
    }
}
