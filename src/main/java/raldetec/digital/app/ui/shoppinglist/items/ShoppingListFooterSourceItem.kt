/*
 * Footer row for the shopping list with no real payload, drawn by ShoppingListFooterViewHolder.
 * Any two footers compare as the same item with the same content, and the change payload is always
 * an empty Bundle, so comparing two footers never reports a difference.
 */
package raldetec.digital.app.ui.shoppinglist.items

import android.os.Bundle

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListFooterViewHolder

class ShoppingListFooterSourceItem : BaseDataSourceItem<EmptyDataSourceItem>(
    ShoppingListFooterViewHolder::class.java
) {
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean {
        return true
    }

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle {
        return Bundle()
    }
}
