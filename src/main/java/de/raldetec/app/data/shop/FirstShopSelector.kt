/*
 * Selects the first shop of a list in an Rx map step.
 */
package de.raldetec.app.data.shop

import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.functions.Function

internal object FirstShopSelector : Function<List<Shop>, Shop> {
    override fun apply(it: List<Shop>): Shop {
        // Throws on an empty list, failing the stream.
        return it.first()
    }
}
