/*
 * Converts a type-ahead item into a search item by copying only its name and category id.
 */
package de.raldetec.app.data.shoppinglist

import io.reactivex.rxjava3.functions.Function

class ItemToSearchItemMapper : Function<ShoppingListTypeAheadItem, ShoppingListSearchItem> {
    override fun apply(item: ShoppingListTypeAheadItem): ShoppingListSearchItem {
        return ShoppingListSearchItem(
            item.name,
            item.categoryId
        )
    }

    companion object {
        val instance = ItemToSearchItemMapper()
    }
}
