/*
 * Forwards an add-or-remove flag and a coupon to the view model's shopping list toggle.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class CouponToShoppingListFunction(private val model: GenussBenefitsViewModel):
    (Boolean, Coupon) -> Unit {
    override fun invoke(isAdding: Boolean, coupon: Coupon) {
        model.toggleShoppingList(isAdding, coupon)
    }
}
