package de.raldetec.app.data.shoppinglist

import io.objectbox.query.Query
import io.reactivex.rxjava3.core.Single

/**
 * Runs the query on subscription and emits its result as a [Single].
 */
fun <T> Query<out T>.findRx(): Single<List<T>> {
    // find() runs again on each subscription, on the subscribing thread.
    return Single.create { e -> e.onSuccess(find()) }
}
