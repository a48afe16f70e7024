/*
 * Orders shops with higher favorite values first by comparing the arguments in reversed order.
 */
package raldetec.digital.shopsearch.ui

import de.raldetec.sdk.Shop

class ShopFavoriteDescendingComparator : Comparator<Shop> {
    override fun compare(o1: Shop, o2: Shop): Int {
        return compareValues(
            o2.favorite,
            o1.favorite
        )
    }
}
