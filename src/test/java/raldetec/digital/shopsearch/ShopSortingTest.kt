/*
 * Sorts three fixed shops with the ui package's shop comparators, whose visibility the
 * suppressions get past. Each test sorts a list given in a scrambled order and compares the
 * resulting ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package raldetec.digital.shopsearch.ui

import android.location.Location
import de.raldetec.data.payment.PaymentType
import de.raldetec.sdk.Shop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The orders the shop search lists shops in: by distance, by date added, favourites first. */
@RunWith(RobolectricTestRunner::class)
class ShopSortingTest {

    private fun shop(id: Int, lat: Double, lng: Double, favorite: Boolean = false, added: Long = 0) = Shop(
        id, "Markt $id", lat, lng, 0, null, null, emptyList(), false, null, null, null, null, emptyList(),
        PaymentType.TOKEN, null, Shop.Brand.RALDETEC, null, false, 0f, null, favorite, Date(added),
    )

    /**
     * Hamburg (id 1) is nearest here, Stuttgart (2) next and Munich (3) farthest.
     */
    private val here = Location("test").apply { latitude = 53.55; longitude = 9.99 } // Hamburg
    /**
     * Added times 300, 100 and 200 give the descending order 1, 3, 2.
     */
    private val hamburg = shop(1, 53.56, 9.98, added = 300)
    private val stuttgart = shop(2, 48.78, 9.18, favorite = true, added = 100)
    private val munich = shop(3, 48.14, 11.58, added = 200)

    @Test
    fun nearestShopComesFirst() {
        assertEquals(listOf(1, 2, 3), listOf(munich, stuttgart, hamburg).sortedWith(ShopDistanceComparator(here)).map { it.id })
    }

    @Test
    fun latestAddedComesFirst() {
        assertEquals(listOf(1, 3, 2), listOf(stuttgart, munich, hamburg).sortedWith(ShopDateAddedDescendingComparator()).map { it.id })
    }

    @Test
    fun favouritesComeFirstAndKeepTheirOrderWithin() {
        val byDistance = listOf(munich, stuttgart, hamburg).sortedWith(ShopDistanceComparator(here))
        // The distance order 1, 2, 3 becomes 2, 1, 3: the one favourite moves first and the rest
        // keep their order, since sortedWith is stable.
        assertEquals(listOf(2, 1, 3), byDistance.sortedWith(ShopFavoriteDescendingComparator()).map { it.id })
    }
}
