/*
 * Section header row for the shopping list, drawn by ShoppingListSectionHeaderViewHolder with a
 * presenter attached. Identity and content both compare only displayCategoryId, so two headers for
 * the same category count as unchanged even when their other fields differ.
 */
package raldetec.digital.app.ui.shoppinglist.items

import de.raldetec.app.data.shoppinglist.ShoppingListSectionHeader

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListSectionHeaderViewHolder

class ShoppingListSectionHeaderSourceItem(
    shoppingListSectionHeader: ShoppingListSectionHeader,
    val presenter: ShoppingListSectionHeaderViewHolder.Presenter
) : BaseDataSourceItem<ShoppingListSectionHeader>(
    ShoppingListSectionHeaderViewHolder::class.java
) {

    init {
        payload = shoppingListSectionHeader
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<ShoppingListSectionHeader>): Boolean =
            payload.displayCategoryId == other.payload.displayCategoryId

    override fun areItemsTheSameInner(other: BaseDataSourceItem<ShoppingListSectionHeader>): Boolean =
            payload.displayCategoryId == other.payload.displayCategoryId
}
