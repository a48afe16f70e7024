package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.Coupon

/**
 * Passes both arguments to onCouponToShoppingList unchanged, as a Function2 listener.
 */
class ShoppingListCouponRef(
    private val model: GenussBenefitsViewModel
) : Function2<Boolean, Coupon, Unit> {

    override fun invoke(p1: Boolean, p2: Coupon) {
        model.toggleShoppingList(p1, p2)
    }
}
