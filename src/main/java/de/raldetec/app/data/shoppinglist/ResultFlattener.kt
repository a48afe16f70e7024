/*
 * Turns one list of type-ahead items into an observable that emits each item separately, so later
 * steps in a stream can handle items one at a time.
 */
package de.raldetec.app.data.shoppinglist

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ResultFlattener : Function<List<ShoppingListTypeAheadItem>, ObservableSource<ShoppingListTypeAheadItem>> {

    override fun apply(items: List<ShoppingListTypeAheadItem>): ObservableSource<ShoppingListTypeAheadItem> {
        return Observable.fromIterable(items)
    }

    companion object {
        val instance = ResultFlattener()
    }
}
