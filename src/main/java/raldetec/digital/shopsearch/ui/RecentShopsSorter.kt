/*
 * Sorts shops by distance from the user, then by favorite descending; the stable sort keeps
 * distance order within each favorite group.
 */
package raldetec.digital.shopsearch.ui

import android.location.Location
import de.raldetec.sdk.Shop
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

data class RecentShopsSorter(
    private val presenter: ShopSearchPresenter,
    private val shops: List<Shop>
) : Function<Location, CompletableSource> {
    override fun apply(userLocation: Location): CompletableSource {
        presenter.sortShopsByDistance(shops, userLocation)
            .sortedByDescending { shop ->
                shop.favorite
            }
            .also {
                presenter.recentShops = it.toMutableList()
            }
        // The sorting is done synchronously before returning; the completable only signals that it
        // has finished.
        return Completable.complete()
    }
}
