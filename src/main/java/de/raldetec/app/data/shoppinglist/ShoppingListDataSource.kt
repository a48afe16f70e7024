/*
 * Contract for writing and querying the shopping list through RxJava types. Writes return
 * Completable, one-shot answers return Single, and results that may emit more than once return
 * Observable. A few members return plain values instead, so callers of those get their answer
 * synchronously without subscribing. Items, offers, coupons and search items each have their own
 * add, remove and count entry points.
 */
package de.raldetec.app.data.shoppinglist

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ShoppingListDataSource {

    fun updateShoppingListItem(update: ShoppingListItemUpdate): Completable

    fun addShoppingListSearchItems(items: List<ShoppingListSearchItem>): Completable

    fun hasCouponsInShoppingList(): Single<Boolean>

    fun shoppingListItemsCount(): Single<Int>

    /**
     * Unlike the overload above, this one returns a plain Int rather than a Single, so the result
     * comes back directly to the caller.
     */
    fun shoppingListItemsCount(categoryId: Int): Int

    fun addSearchItemToShoppingList(item: ShoppingListSearchItem): Completable

    fun addShoppingListItemToShoppingList(item: ShoppingListItem): Completable

    fun removeShoppingListItem(uniqueId: String): Completable

    fun getAllItems(): Observable<List<ShoppingListItem>>

    fun removeSearchItemFromShoppingList(item: ShoppingListSearchItem): Completable

    fun addScannedItemToShoppingList(item: ShoppingListSearchItem): Completable

    fun addOfferToShoppingList(offerDetails: Offer, shopId: Int): Completable

    fun removeOfferFromShoppingList(offerDetails: Offer): Completable

    fun addCouponToShoppingList(couponDetailsData: Coupon): Completable

    fun removeCouponFromShoppingList(couponDetailsData: Coupon): Completable

    fun removeAllExpiredCoupons(): Completable

    fun shoppingListHasNewScannedItems(): Single<Boolean>

    fun shoppingListSearchResult(searchTerm: String): Observable<List<ShoppingListSearchItem>>

    fun clearShoppingList(): Completable

    /**
     * Three shoppingListCount overloads are chosen by argument type, and each returns an
     * Observable of Int.
     */
    fun shoppingListCount(couponDetails: Coupon): Observable<Int>

    fun shoppingListCount(shoppingListSearchItem: ShoppingListSearchItem): Observable<Int>

    fun shoppingListCount(offerDetails: Offer): Observable<Int>

    /**
     * One call takes an add flag, unlike the separate add and remove methods; shopId is passed as
     * in addOfferToShoppingList.
     */
    fun toggleOfferOnShoppingList(add: Boolean, offer: Offer, shopId: Int): Completable

    fun toggleCouponOnShoppingList(add: Boolean, coupon: Coupon): Completable

    /**
     * The decorate methods return their result directly, not wrapped in an Rx type.
     */
    fun decorateOffersWithShoppingListInfo(offerList: OfferList): OfferList

    fun decorateOffersWithShoppingListInfo(offers: List<Offer>): List<Offer>

    fun decorateCouponsWithShoppingListInfo(coupons: List<Coupon>): List<Coupon>

    /**
     * Removal works either by category id or by Long item ids, while removeShoppingListItem takes
     * a String uniqueId.
     */
    fun removeShoppingListItems(categoryId: Int): Completable
    fun removeShoppingListItems(itemIds: List<Long>): Completable
}
