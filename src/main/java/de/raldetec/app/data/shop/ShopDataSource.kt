/*
 * Contract for shop data, exposed as RxJava types: lookups by iln or id, location and text
 * queries, refresh, news, nearest shop, recent and favorite shops, and deletion.
 */
package de.raldetec.app.data.shop

import android.location.Location
import androidx.annotation.VisibleForTesting
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.News
import de.raldetec.sdk.NewsDetails
import de.raldetec.sdk.Shop
import de.raldetec.sdk.vp.Filter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ShopDataSource {

    fun observeShopsAfterShopUpdate(): Observable<ShopsAfterUpdate>
    fun singleShopByIln(iln: String): Single<Shop>
    fun singleShopById(id: Int): Single<Shop>
    /**
     * All parameters are nullable; ChooseOtherShopHint passes only a location and uses the first
     * returned shop as the nearest one.
     */
    fun singleShopListQuery(location: Location?, query: String?, filters: List<Filter>?): Single<List<Shop>>
    fun refreshShops(): Completable
    fun getNewsDetails(newsletterId: Int): Single<NewsDetails>

    /**
     * Get news for the shop
     *
     * @return list of News
     */
    fun getNewsForShop(shopId: Int): Single<List<News>>
    /**
     * Fake locations are rejected unless the caller passes true.
     */
    fun observeNearestShop(allowFakeLocation: Boolean = false): Observable<DbShop>
    fun recentSelectedAndFavoriteShops(): Single<List<Shop>>
    fun filterBrandForFlavour(shops: List<Shop>): List<Shop>
    /**
     * Marked for test use only.
     */
    @VisibleForTesting
    fun reset()
    fun loadMadagascarShop(): Single<Shop>
    fun deleteShop(shop: DbShop): Single<Boolean>
}
