/*
 * Wraps a disclaimer Int as the payload of a row drawn by ShoppingListDisclaimerViewHolder; two
 * rows count as the same item with the same content exactly when their Int payloads are equal.
 */
package raldetec.digital.app.ui.shoppinglist.items

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListDisclaimerViewHolder

class ShoppingListDisclaimerSourceItem(
    disclaimer: Int
) : BaseDataSourceItem<Int>(
    ShoppingListDisclaimerViewHolder::class.java
) {
    init {
        payload = disclaimer
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<Int>): Boolean = payload == other.payload

    override fun areContentsTheSameInner(other: BaseDataSourceItem<Int>): Boolean = payload == other.payload
}
