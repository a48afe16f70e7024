/*
 * Deletes the given shops from the local shop table and emits one None per shop. When a deleted
 * shop was the active one, another stored shop is made active and the deleted shop's favourite
 * entry is removed through the SDK. A DatabaseException for a shop is passed to onError.
 */
package de.raldetec.app.data.shop.usecases

import de.raldetec.database.DatabaseException
import de.raldetec.database.DatabaseManager
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Sdk
import de.raldetec.usecase.UseCase
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class DeleteShopUseCase @Inject constructor(
        private val dbManager: DatabaseManager,
        val userDataSource: UserDataSource,
        val sdk: Sdk) : UseCase<UseCase.None, List<DbShop>>(Schedulers.io(), AndroidSchedulers.mainThread()) {
    override fun create(params: List<DbShop>): Observable<None> {
        return Observable.create<None> { emitter ->
            params.forEach { shop ->
                try {
                    // The table is read before deleting, so activeShop and the isNotEmpty check
                    // below see it as it was before the delete.
                    val dbShops = dbManager.shopTable.shops!!
                    val sdkShopsToDelete = dbShops.filter { it.id == shop.id }
                    // When no row matches, all() on the empty list returns true, so a shop with no
                    // stored row counts as deleted.
                    val dbIsDeleted: Boolean = sdkShopsToDelete.map {
                        dbManager.shopTable.delete(it)
                    }.all { it }
                    val activeShop = dbShops.activeShop
                    // Rows are deleted by id, but the active shop is matched by shopId.
                    val shouldDeleteFavorite = activeShop != null && activeShop.shopId == shop.shopId
                    if (dbIsDeleted && shouldDeleteFavorite && dbShops.isNotEmpty()) {
                        // The table is read again here, so the deleted row is no longer among the
                        // candidates. The first of the favourite, nearest and recent shops, in that
                        // order, is merged as active.
                        val favorites = dbManager.shopTable.shops.favorites
                        if (favorites.isNotEmpty()) {
                            mergeShop(DbShop.Builder(favorites[0]).setActive(true).build())
                        }
                        val nearestShop = dbManager.shopTable.shops.nearestShop
                        if (favorites.isEmpty() && nearestShop != null) {
                            mergeShop(DbShop.Builder(nearestShop).setActive(true).build())
                        }
                        val recentShop = dbManager.shopTable.shops.recentShop
                        if (favorites.isEmpty() && nearestShop == null && recentShop != null) {
                            mergeShop(DbShop.Builder(recentShop).setActive(true).build())
                        }
                        sdk.deleteFavoriteShops(shop.shopId)
                    }
                    emitter.onNext(None())
                } catch (e: DatabaseException) {
                    emitter.onError(e)
                }
            }
            emitter.onComplete()
        }.doAfterNext { userDataSource.loadLocalUser(true) }
    }

    private fun mergeShop(shop: DbShop) {
        dbManager.shopTable.merge(shop)
    }
}
