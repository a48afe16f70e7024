/*
 * Orders shops newest first by comparing dateAdded with the arguments swapped.
 */
package raldetec.digital.shopsearch.ui

import de.raldetec.sdk.Shop

internal class ShopDateAddedDescendingComparator : Comparator<Shop> {
    override fun compare(o1: Shop, o2: Shop): Int {
        return compareValues(
            o2.dateAdded,
            o1.dateAdded
        )
    }
}
