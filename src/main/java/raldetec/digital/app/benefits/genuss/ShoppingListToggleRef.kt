/*
 * Function object that passes isAdding and the coupon unchanged to toggleShoppingList on the view
 * model.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class ShoppingListToggleRef(
    private val model: GenussBenefitsViewModel
) : Function2<Boolean, Coupon, Unit> {

    override fun invoke(isAdding: Boolean, coupon: Coupon) {
        model.toggleShoppingList(isAdding, coupon)
    }
}
