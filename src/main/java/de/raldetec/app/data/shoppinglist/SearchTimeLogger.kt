/*
 * Computes how many milliseconds have passed since the given start time each time a list of search
 * results arrives.
 */
package de.raldetec.app.data.shoppinglist

import io.reactivex.rxjava3.functions.Consumer

class SearchTimeLogger(private val startTime: Long) : Consumer<List<ShoppingListSearchItem>> {
    override fun accept(t: List<ShoppingListSearchItem>) {
        val msg = "Search time: ${System.currentTimeMillis() - startTime} "
    }
}
