/*
 * A two-argument function object for the shopping list toggle on a coupon; it passes the
 * shoppingListEnabled flag and the coupon, in that order, to the presenter's
 * toggleCouponOnShoppingList without keeping state.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.sdk.Coupon

/**
 * Handles the shopping list toggle click on a coupon.
 */
internal class CouponShoppingListToggleHandler(
    private val presenter: OverviewPresenter
) : (Boolean, Coupon) -> Unit {
    override fun invoke(shoppingListEnabled: Boolean, coupon: Coupon) {
        presenter.handleToggleCouponOnShoppingList(shoppingListEnabled, coupon)
    }

    private fun OverviewPresenter.handleToggleCouponOnShoppingList(
        shoppingListEnabled: Boolean,
        coupon: Coupon
    ) {
        toggleCouponOnShoppingList(shoppingListEnabled, coupon)
    }
}
