/*
 * Contract for storing, reading and removing shops and tracking the active one, with Observables
 * for ongoing streams, a Maybe for the active shop and Singles for writes.
 */
package raldetec.digital.app.raldetec2020.data.user

import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Persist/get/delete shops and the active shop.
 */
interface FavoriteShopManager {

    fun observeActiveShop(): Observable<DbShop>

    fun getActiveShop(): Maybe<DbShop>

    fun deleteShop(shop: DbShop): Single<Boolean>

    fun observeAllShops(): Observable<ShopList>

    fun saveShop(shop: DbShop): Single<Boolean>
}
