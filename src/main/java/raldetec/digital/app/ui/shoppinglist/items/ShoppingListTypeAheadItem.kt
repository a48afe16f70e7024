/*
 * Type-ahead suggestion row that holds a ShoppingListSearchItem and a presenter for
 * ShoppingListTypeAheadViewHolder.
 */
package raldetec.digital.app.ui.shoppinglist.items

import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListTypeAheadViewHolder

class ShoppingListTypeAheadItem(
    typeAhead: ShoppingListSearchItem,
    val shoppingListTypeAheadViewHolder: ShoppingListTypeAheadViewHolder.Presenter
) : BaseDataSourceItem<ShoppingListSearchItem>(
    ShoppingListTypeAheadViewHolder::class.java
) {
    init {
        payload = typeAhead
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShoppingListSearchItem>) = payload == other.payload

    /**
     * Identity needs the whole search item to be equal, while content compares only the name, so
     * two rows that are the same item always have the same content.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShoppingListSearchItem>) =
        payload.name == other.payload?.name
}
