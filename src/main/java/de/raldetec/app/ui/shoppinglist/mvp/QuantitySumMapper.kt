/*
 * Folds the items from 0, adding each quantity after toInt, so an empty list maps to 0; it serves
 * as an Rx map function.
 */
package de.raldetec.app.ui.shoppinglist.mvp

import de.raldetec.app.data.shoppinglist.ShoppingListItem
import io.reactivex.rxjava3.functions.Function

/**
 * Calculates the sum of all [ShoppingListItem.quantity]
 */
internal object QuantitySumMapper : Function<List<ShoppingListItem>, Int> {
    override fun apply(t: List<ShoppingListItem>): Int =
        t.fold(0) { acc, item -> acc + item.quantity.toInt() }
}
