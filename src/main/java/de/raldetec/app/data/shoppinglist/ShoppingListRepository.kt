/*
 * Keeps shopping list items in an ObjectBox box and exposes reads and edits as RxJava streams.
 * Items are matched by a case-sensitive uniqueId taken from an offer, coupon or search item id.
 * Adding an existing entry raises its quantity, and removing one lowers it until the entry is
 * deleted. Most writes run inside Completable.create on the io scheduler, and the shared allItems
 * stream emits again whenever the box changes. A plain flag links addScannedItemToShoppingList to
 * shoppingListHasNewScannedItems: it is set by a scanned add and cleared after it is read.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.query.Query
import io.reactivex.rxjava3.core.Single
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList
import de.raldetec.util.DateUtil
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import io.objectbox.rx3.RxQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the query on subscription and emits its result as a [Single].
 */
fun <T> Query<out T>.findRx(): Single<List<T>> {
    // find() runs only on subscription, on the subscriber's thread, since no scheduler is set
    // here.
    return Single.create { e -> e.onSuccess(find()) }
}

class ShoppingListRepository(
    boxStore: BoxStore,
    private val preferences: GlobalPreferencesDataSource,
) : ShoppingListDataSource {
    /**
     * Every method below reads and writes through this one box.
     */
    private val box = boxStore.boxFor(ShoppingListItem::class.java)

    /**
     * Built once: RxQuery emits the full item list on subscription and again after each change to
     * the box, with subscription moved to io.
     */
    private val allItems = RxQuery.observable(box.query().build())
        .subscribeOn(Schedulers.io())

    /**
     * Set by addScannedItemToShoppingList and reset after shoppingListHasNewScannedItems emits, so
     * each scan is reported by the next read only.
     */
    private var newScannedItemsFlag = false

    val globalPreferencesDataSource: GlobalPreferencesDataSource get() = preferences

    /**
     * Returns the first match or null; the comparison is case sensitive, so ids differing only in
     * case are separate items.
     */
    private fun findItemByUniqueId(uniqueId: String): ShoppingListItem? {
        return box.query()
            .equal(ShoppingListItem_.uniqueId, uniqueId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()
    }

    override fun shoppingListItemsCount(): Single<Int> {
        // The count is read on each subscription, on the io scheduler.
        return Single.fromCallable { box.count().toInt() }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Single overload; the Int id is widened
     * to Long to match the query.
     */
    override fun shoppingListItemsCount(categoryId: Int): Int {
        return box.query()
            .equal(ShoppingListItem_.categoryId, categoryId.toLong())
            .build()
            .count()
            .toInt()
    }

    /**
     * Adding only inserts when no item has the offer id and never changes a quantity. Removing
     * deletes the whole entry whatever its quantity. No scheduler is set, so it runs on the
     * subscribing thread.
     */
    override fun toggleOfferOnShoppingList(
        add: Boolean,
        offer: Offer,
        shopId: Int
    ): Completable {
        return Completable.create {
            val item = findItemByUniqueId(offer.offerId())
            if (add && item == null) {
                box.put(ShoppingListItem(offer, shopId))
            } else if (!add && item != null) {
                box.remove(item)
            }
            it.onComplete()
        }
    }

    /**
     * Same rules as the offer toggle, keyed by couponId.
     */
    override fun toggleCouponOnShoppingList(
        add: Boolean,
        coupon: Coupon
    ): Completable {
        return Completable.create {
            val item = findItemByUniqueId(coupon.couponId())
            if (add && item == null) {
                box.put(ShoppingListItem(coupon))
            } else if (!add && item != null) {
                box.remove(item)
            }
            it.onComplete()
        }
    }

    /**
     * Adds one unit: an existing entry goes from quantity 2 to 3, otherwise a new item is created.
     * Lookup and put are synchronized on the box, so concurrent calls of this method for one offer
     * each count.
     */
    override fun addOfferToShoppingList(
        offerDetails: Offer,
        shopId: Int
    ): Completable {
        return Completable.create {
            synchronized(box) {
                val item = findItemByUniqueId(offerDetails.offerId())
                if (item != null) {
                    item.quantity = item.quantity + 1
                    box.put(item)
                } else {
                    box.put(ShoppingListItem(offerDetails, shopId))
                }
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same increment-or-insert rule as for offers, keyed by the search item id.
     */
    override fun addSearchItemToShoppingList(item: ShoppingListSearchItem): Completable {
        return Completable.create {
            val existingItem = findItemByUniqueId(item.shoppingListSearchItemId())
            if (existingItem != null) {
                existingItem.quantity = existingItem.quantity + 1
                box.put(existingItem)
            } else {
                box.put(ShoppingListItem(item))
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Matches on the given item's uniqueId. If a stored item is found, only its quantity is raised
     * and the passed item's other fields are ignored; otherwise the passed item is stored as is.
     */
    override fun addShoppingListItemToShoppingList(item: ShoppingListItem): Completable {
        return Completable.create {
            val existingItem = findItemByUniqueId(item.uniqueId)
            if (existingItem != null) {
                existingItem.quantity = existingItem.quantity + 1
                box.put(existingItem)
            } else {
                box.put(item)
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * blockingAwait finishes each add before the next starts, so duplicates in the list raise one
     * entry's quantity instead of creating two entries.
     */
    override fun addShoppingListSearchItems(items: List<ShoppingListSearchItem>): Completable {
        return Completable.create {
            items.forEach { item ->
                addSearchItemToShoppingList(item).blockingAwait()
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same increment-or-insert rule, keyed by couponId.
     */
    override fun addCouponToShoppingList(couponDetailsData: Coupon): Completable {
        return Completable.create {
            val item = findItemByUniqueId(couponDetailsData.couponId())
            if (item != null) {
                item.quantity = item.quantity + 1
                box.put(item)
            } else {
                box.put(ShoppingListItem(couponDetailsData))
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The flag is set as soon as this is called, before the returned Completable is subscribed.
     */
    override fun addScannedItemToShoppingList(item: ShoppingListSearchItem): Completable {
        newScannedItemsFlag = true
        return addSearchItemToShoppingList(item)
    }

    /**
     * Matches names containing the term in any case. Each hit becomes a ShoppingListSearchItem of
     * name and category only. The list is emitted once on the subscribing thread, then the stream
     * completes.
     */
    override fun shoppingListSearchResult(searchTerm: String): Observable<List<ShoppingListSearchItem>> {
        return Observable.create<List<ShoppingListSearchItem>> { subscriber ->
            val results = box.query()
                .contains(ShoppingListItem_.name, searchTerm, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find()
                .map { ShoppingListSearchItem(it.name, it.categoryId) }
            subscriber.onNext(results)
            subscriber.onComplete()
        }
    }

    /**
     * Live: emits again on every box change, giving the matching entry's quantity truncated to Int
     * (2.5 becomes 2), or 0 when there is none.
     */
    override fun shoppingListCount(offerDetails: Offer): Observable<Int> {
        return RxQuery.observable(
            box.query()
                .equal(ShoppingListItem_.uniqueId, offerDetails.offerId(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
        )
            .map { items -> if (items.isNotEmpty()) items.first().quantity.toInt() else 0 }
    }

    override fun shoppingListCount(coupon: Coupon): Observable<Int> {
        return RxQuery.observable(
            box.query()
                .equal(ShoppingListItem_.uniqueId, coupon.couponId(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
        )
            .map { items -> if (items.isNotEmpty()) items.first().quantity.toInt() else 0 }
    }

    /**
     * Unlike the offer and coupon overloads, this emits once and completes instead of following
     * later changes.
     */
    override fun shoppingListCount(shoppingListSearchItem: ShoppingListSearchItem): Observable<Int> {
        return Observable.create<Int> { subscriber ->
            val item = box.query()
                .equal(ShoppingListItem_.uniqueId, shoppingListSearchItem.shoppingListSearchItemId(), QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst()
            subscriber.onNext(item?.quantity?.toInt() ?: 0)
            subscriber.onComplete()
        }
    }

    /**
     * Removes one unit: quantity 3 becomes 2, while quantity 1 or less deletes the entry; a
     * missing entry is ignored.
     */
    override fun removeOfferFromShoppingList(offerDetails: Offer): Completable {
        return Completable.create {
            val item = findItemByUniqueId(offerDetails.offerId())
            if (item != null) {
                if (item.quantity <= 1) {
                    box.remove(item)
                } else {
                    item.quantity = item.quantity - 1
                    box.put(item)
                }
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    override fun removeShoppingListItem(uniqueId: String): Completable {
        return Completable.create {
            val item = box.query()
                .equal(ShoppingListItem_.uniqueId, uniqueId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst()
            if (item != null) {
                box.remove(item)
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Deletes by ObjectBox entity ids, not by uniqueId.
     */
    override fun removeShoppingListItems(itemIds: List<Long>): Completable {
        return Completable.create {
            box.remove(*itemIds.toLongArray())
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Removes every item of the category, one remove call per item.
     */
    override fun removeShoppingListItems(categoryId: Int): Completable {
        return Completable.create {
            val items = box.query()
                .equal(ShoppingListItem_.categoryId, categoryId.toLong())
                .build()
                .find()
            items.forEach { box.remove(it) }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lowers the quantity before checking it, so 1 goes to 0 and is removed, and 0.5 goes to -0.5
     * and is removed too.
     */
    override fun removeSearchItemFromShoppingList(item: ShoppingListSearchItem): Completable {
        return Completable.create {
            val existingItem = findItemByUniqueId(item.shoppingListSearchItemId())
            if (existingItem != null) {
                existingItem.quantity = existingItem.quantity + -1
                if (existingItem.quantity <= 0) {
                    box.remove(existingItem)
                } else {
                    box.put(existingItem)
                }
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same decrement rule as removeOfferFromShoppingList, keyed by couponId.
     */
    override fun removeCouponFromShoppingList(couponDetailsData: Coupon): Completable {
        return Completable.create {
            val item = findItemByUniqueId(couponDetailsData.couponId())
            if (item != null) {
                if (item.quantity <= 1) {
                    box.remove(item)
                } else {
                    item.quantity = item.quantity - 1
                    box.put(item)
                }
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The filter runs over loaded items and keeps only coupon items whose validUntil
     * DateUtil.isPast reports as past. No scheduler is set.
     */
    override fun removeAllExpiredCoupons(): Completable {
        return Completable.create {
            val expiredItems = box.query()
                .filter { item -> item.couponId != null && DateUtil.isPast(item.validUntil) }
                .build()
                .find()
            box.remove(expiredItems)
            it.onComplete()
        }
    }

    /**
     * After removeAll, allItems subscribers receive an empty list.
     */
    override fun clearShoppingList(): Completable {
        return Completable.create {
            box.removeAll()
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns the same shared stream on every call; it follows box changes and does not complete.
     */
    override fun getAllItems(): Observable<List<ShoppingListItem>> {
        return allItems
    }

    /**
     * Loads every item with a couponId and emits whether there is at least one, on the subscribing
     * thread.
     */
    override fun hasCouponsInShoppingList(): Single<Boolean> {
        return Single.create { emitter ->
            val coupons = box.query()
                .notNull(ShoppingListItem_.couponId)
                .build()
                .find()
            emitter.onSuccess(coupons.size > 0)
        }
    }

    /**
     * Only non-null fields are applied. For example, an update holding just updatedQuantity 3.0
     * keeps name, unit and section. An unknown uniqueId changes nothing and still completes.
     */
    override fun updateShoppingListItem(update: ShoppingListItemUpdate): Completable {
        return Completable.create {
            val item = box.query()
                .equal(ShoppingListItem_.uniqueId, update.uniqueId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .findFirst()
            if (item != null) {
                update.updatedName?.let { item.name = it }
                update.updatedQuantity?.let { item.quantity = it.toDouble() }
                update.updatedUnit?.let { item.unit = it }
                update.updateSection?.let { item.section = it }
                box.put(item)
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Marks the offers inside the OfferList in place and returns that same object.
     */
    override fun decorateOffersWithShoppingListInfo(offerList: OfferList): OfferList {
        decorateOffersWithShoppingListInfo(offerList.offers)
        return offerList
    }

    override fun decorateOffersWithShoppingListInfo(offers: List<Offer>): List<Offer> {
        // The callers pass their own mutable list and read it afterwards, so it is changed in place.
        val offers = offers as MutableList<Offer>
        // Offer items are loaded once; each offer then scans this list, comparing offerId with
        // offer.id.
        val shoppingListItems = box.query()
            .notNull(ShoppingListItem_.offerId)
            .build()
            .find()
        val size = offers.size
        // A listed offer is marked true, and an unlisted offer still marked true is reset to
        // false, so removing an item and decorating again clears its flag.
        for (i in 0 until size) {
            val offer = offers[i]
            val inShoppingList = shoppingListItems.firstOrNull { it.offerId == offer.id } != null
            // Only copy object if we have to
            if (inShoppingList) {
                offers[i] = offer.copy(isInShoppingList = true)
            } else if (offer.isInShoppingList) {
                offers[i] = offer.copy(isInShoppingList = false)
            } // Else do nothing
        }
        return offers
    }

    /**
     * Same pass as for offers: it matches couponId against coupon.id, replaces entries via
     * setShoppingList and changes the passed list in place.
     */
    override fun decorateCouponsWithShoppingListInfo(coupons: List<Coupon>): List<Coupon> {
        val coupons = coupons as MutableList<Coupon>
        val shoppingListItems = box.query()
            .notNull(ShoppingListItem_.couponId)
            .build()
            .find()
        val size = coupons.size
        for (i in 0 until size) {
            val coupon: Coupon = coupons[i]
            val inShoppingList = shoppingListItems.firstOrNull { it.couponId == coupon.id } != null
            // Only replace the coupon if we have to
            if (inShoppingList) {
                coupons[i] = coupon.setShoppingList(true)
            } else if (coupon.isInShoppingList) {
                coupons[i] = coupon.setShoppingList(false)
            } // Else do nothing
        }
        return coupons
    }

    /**
     * Emits the current flag and resets it in doFinally, so a second read right after returns
     * false until another scanned item is added.
     */
    override fun shoppingListHasNewScannedItems(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            emitter.onSuccess(newScannedItemsFlag)
        }
            .doFinally { newScannedItemsFlag = false }
    }
}
