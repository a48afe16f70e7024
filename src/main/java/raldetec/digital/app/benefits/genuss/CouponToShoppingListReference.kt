/*
 * Function value that passes the isAdding flag and the coupon on to the view model's
 * toggleShoppingList.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

class CouponToShoppingListReference(private val model: GenussBenefitsViewModel):
    (Boolean, Coupon) -> Unit {
    override fun invoke(isAdding: Boolean, coupon: Coupon) {
        model.toggleShoppingList(isAdding, coupon)
    }
}
