/*
 * Orders shops nearest first relative to a fixed location, using the approximate distance in
 * meters that Location.distanceBetween writes into the array's first element.
 */
package raldetec.digital.shopsearch.ui

import android.location.Location
import de.raldetec.sdk.Shop

internal data class ShopDistanceComparator(
    private val location: Location
) : Comparator<Shop> {
    /**
     * Each call recomputes both distances, so a sort runs distanceBetween twice per comparison.
     */
    override fun compare(o1: Shop, o2: Shop): Int {
        val distance1 =
            FloatArray(
                size = 1
            )
        Location.distanceBetween(
            o1.lat,
            o1.lng,
            location.latitude,
            location.longitude,
            distance1
        )
        val distance2 =
            FloatArray(
                size = 1
            )
        Location.distanceBetween(
            o2.lat,
            o2.lng,
            location.latitude,
            location.longitude,
            distance2
        )
        return compareValues(
            distance1[0],
            distance2[0]
        )
    }
}
