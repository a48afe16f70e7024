/*
 * Turns each shopping-list count into the view's in-list flag, and any positive count marks the
 * coupon as added.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import io.reactivex.rxjava3.functions.Consumer

class ShoppingListCountConsumer(private val view: CouponDetailContract.View) : Consumer<Any> {

    private fun onShoppingListCount(count: Int) {
        view.showAddedToShoppingList(count > 0)
    }

    /**
     * The value is cast through Number, so both Int and Long counts work, while a non-number
     * throws. Example: 0 gives false and 2 gives true.
     */
    override fun accept(integer: Any) {
        onShoppingListCount((integer as Number).toInt())
    }
}
