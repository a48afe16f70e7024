/*
 * Row for one shopping list item, drawn by ShoppingListItemSwipeViewHolder. Besides the item it
 * carries the current shop id, a coupon flag, a presenter and a view state that can be changed.
 * Rows count as the same item when the items share a uniqueId.
 */
package raldetec.digital.app.ui.shoppinglist.items

import de.raldetec.app.data.shoppinglist.ShoppingListItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder
import raldetec.digital.app.ui.shoppinglist.viewholder.ViewState

class ShoppingListItemSwipeSourceItem(
    shoppingListItem: ShoppingListItem,
    val currentShopId: Int,
    val isActiveCoupon: Boolean,
    val presenter: ShoppingListItemSwipeViewHolder.Presenter,
    var viewState: ViewState = ViewState.DEFAULT
) : BaseDataSourceItem<ShoppingListItem>(
    ShoppingListItemSwipeViewHolder::class.java
) {

    init {
        payload = shoppingListItem
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShoppingListItem>): Boolean = payload.uniqueId == other.payload.uniqueId

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShoppingListItem>): Boolean {
        // other must be a ShoppingListItemSwipeSourceItem, or the cast throws ClassCastException.
        // Only viewState and the item are compared, so a change to currentShopId or isActiveCoupon
        // alone does not count as a content change.
        val otherItem = other as ShoppingListItemSwipeSourceItem
        return viewState == otherItem.viewState && payload == otherItem.payload
    }

}
