package de.raldetec.app.data.shoppinglist

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The lookup emits one list, while adding only signals completion or failure.
 */
interface ShoppingListTypeAheadDataSource {
    /**
     * Return list of type ahead options for the user input
     */
    fun getTypeAheadFor(input: String): Single<List<ShoppingListSearchItem>>

    /**
     * Adds a generic type ahead entry for the given name
     */
    fun addGenericTypeAhead(name: String): Completable
}
