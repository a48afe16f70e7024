/*
 * Supplies shop data by combining the stored shop table, an in-memory cache keyed by shop id, and
 * asynchronous SDK lookups wrapped in RxJava types. Lookups by id or ILN try the cache first, then
 * the stored shop list, and only then the SDK. Shops the SDK returns are added to the cache, and
 * single-shop results also merge into or delete the stored rows. refreshShops clears the cache,
 * re-fetches each stored shop and publishes a ShopsAfterUpdate summary through a replaying relay
 * that observeShopsAfterShopUpdate exposes. The nearest shop comes first from the stored row, then
 * from SDK searches around each new device location.
 */
package de.raldetec.app.data.shop

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.jakewharton.rxrelay3.BehaviorRelay
import de.raldetec.app.data.shop.usecases.DeleteShopUseCase
import de.raldetec.app.data.shop.util.ShopUtil
import de.raldetec.app.exception.GpsFakedException
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.location.LocationSource
import de.raldetec.data.rest.RetailerShopNotFoundException
import de.raldetec.data.settings.AppBrand
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.database.DatabaseException
import de.raldetec.database.DatabaseManager
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.database.entity.ShopList
import de.raldetec.sdk.Callback
import de.raldetec.sdk.News
import de.raldetec.sdk.NewsDetails
import de.raldetec.sdk.NewsType
import de.raldetec.sdk.Sdk
import de.raldetec.sdk.Shop
import de.raldetec.sdk.vp.Filter
import de.raldetec.sdk.vp.VpSdk
import de.raldetec.usecase.UseCase
import de.raldetec.util.CoreUtils
import de.raldetec.util.Lists
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.EnumSet

/**
 * The cache and madagascarShopId live as long as this instance, so only callers sharing the same
 * instance benefit from earlier lookups.
 */
class ShopRepository(
    private val context: Context,
    private val sdk: Sdk,
    private val databaseManager: DatabaseManager,
    private val locationSource: LocationSource,
    private val settingsDataSource: SettingsDataSource,
    private val userDataSource: UserDataSource,
) : ShopDataSource {

    /**
     * Bridges the SDK callback into the Single. A found shop is cached, merged into the stored
     * rows and emitted as Updated. A RetailerShopNotFoundException is not a failure here: it
     * removes the stored shop with that ILN and succeeds with DeletedByILN, so refreshShops can
     * collect deletions without its stream erroring. Any other error fails the Single.
     */
    private fun queryShopByIln(shopILN: String, emitter: SingleEmitter<ShopUpdateResult>) {

        val callback = object : Callback<Shop> {
            override fun onSuccess(shop: Shop?) {
                if (shop != null) {
                    shopCache.append(shop.id, shop)
                    updateShopInDatabase(shop)
                    emitter.onSuccess(ShopUpdateResult.Updated(shop))
                } else {
                    // A successful callback without a shop fails the Single, but leaves the stored
                    // row in place, because removal happens only in onError.
                    emitter.onError(RetailerShopNotFoundException("Shop not found even so sdk returned true"))
                }
            }

            override fun onError(error: Throwable) {
                if (error is RetailerShopNotFoundException) {
                    deleteShopByIln(shopILN)
                    emitter.onSuccess(ShopUpdateResult.DeletedByILN(shopILN, error))
                } else {
                    emitter.onError(error)
                }
            }

        }
        sdk.findShopByIln(shopILN, callback)
    }


    /**
     * Same flow as queryShopByIln, except that a not-found error removes the stored row by id and
     * succeeds with Deleted carrying that id.
     */
    private fun queryShopById(shopId: Int, emitter: SingleEmitter<ShopUpdateResult>) {

        val callback = object : Callback<Shop> {
            override fun onSuccess(shop: Shop?) {
                if (shop != null) {
                    shopCache.append(shop.id, shop)
                    updateShopInDatabase(shop)
                    emitter.onSuccess(ShopUpdateResult.Updated(shop))
                } else {
                    emitter.onError(RetailerShopNotFoundException("Shop not found even so sdk returned true"))
                }
            }

            override fun onError(error: Throwable) {
                if (error is RetailerShopNotFoundException) {
                    deleteShopById(shopId)
                    emitter.onSuccess(ShopUpdateResult.Deleted(shopId, error))
                } else {
                    emitter.onError(error)
                }
            }

        }
        sdk.findShopById(shopId, callback)
    }


    /**
     * SparseArrayCompat.append replaces the value when the key already exists, so re-fetching a
     * shop overwrites its cached copy.
     */
    private val shopCache = SparseArrayCompat<Shop>()

    /**
     * Typed as Any because it carries either a ShopsAfterUpdate or the Nothing marker pushed by
     * reset. As a BehaviorRelay, it replays its latest value to each new subscriber.
     */
    private val shopUpdates: BehaviorRelay<Any>

    /**
     * -1 means the Madagascar shop has not been resolved yet. Once it is set, loadMadagascarShop
     * can answer from the cache.
     */
    private var madagascarShopId = -1

    init {
        // Each repository starts without stored nearest-shop rows, so the database step of
        // observeNearestShop reads no nearest shop left over from before construction.
        databaseManager.shopTable.deleteNearestShops()
        shopUpdates = BehaviorRelay.create()
    }

    override fun observeShopsAfterShopUpdate(): Observable<ShopsAfterUpdate> {
        // Drops the reset marker, so a subscriber arriving after reset gets nothing until the next
        // refreshShops publishes a summary.
        return shopUpdates.filter { it != Nothing }.cast(ShopsAfterUpdate::class.java)
    }

    /**
     * Every stored row with the same shop id is rebuilt from the fresh SDK data. Each row keeps
     * its own type, active flag and date added, so favorite and recent entries of one shop stay
     * distinct.
     */
    private fun updateShopInDatabase(updatedShop: Shop) {
        val shopTable = databaseManager.shopTable
        val changedShops = ArrayList<DbShop>()
        for (dbShop in shopTable.shops) {
            if (dbShop.shopId == updatedShop.id) {
                try {
                    val modifiedShop = DbShop.Builder(
                        updatedShop,
                        dbShop.type,
                        dbShop.isActive
                    )
                        .setDateAdded(dbShop.dateAdded)
                        .build()

                    // When ShopUtil.recentShopAndOlderThan28Days holds for the stored row, the row
                    // is deleted instead of refreshed.
                    if (ShopUtil.recentShopAndOlderThan28Days(dbShop)) {
                        shopTable.delete(modifiedShop)
                        // Returning here skips any remaining matching rows and also skips the user
                        // reload below.
                        return
                    } else {
                        shopTable.merge(modifiedShop)

                        // Only rows whose content actually differed count as changed, so an
                        // identical refresh does not trigger a user reload.
                        if (dbShop != modifiedShop) {
                            changedShops.add(modifiedShop)
                        }
                    }
                } catch (e: DatabaseException) {
                    // A database failure on one row is only printed, and the loop continues with
                    // the next row.
                    e.printStackTrace()
                }
            }
        }
        if (changedShops.isNotEmpty()) {
            // Reloads the local user once after all rows are processed, so it sees the merged shop
            // data.
            userDataSource.loadLocalUser(true)
        }
    }

    fun observeAllShops(): Observable<ShopList> {
        // A cold source: each subscription reads the table once, emits that snapshot and
        // completes. It does not follow later table changes.
        return Observable.create { emitter: ObservableEmitter<ShopList> -> queryAllShops(emitter) }
    }

    fun singleShopByIlnFromSdk(shopILN: String): Single<ShopUpdateResult> {
        // Single.create defers the SDK call until subscription, and every subscription triggers a
        // new lookup.
        return Single.create { emitter: SingleEmitter<ShopUpdateResult> ->
            queryShopByIln(
                shopILN,
                emitter
            )
        }
    }

    fun singleShopByIdFromSdk(shopId: Int): Single<ShopUpdateResult> {
        return Single.create { emitter: SingleEmitter<ShopUpdateResult> ->
            queryShopById(
                shopId,
                emitter
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun observeNearestShop(allowFakeLocation: Boolean): Observable<DbShop> {
        // Requests high-accuracy fixes every 10000 ms, accepting them as often as every 5000 ms.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(5000L)
            .build()
        // only query for shops when location permission is available
        if (!PermissionUtil.hasPermission(context, AppPermission.LOCATION)) {
            // Without permission, the stored nearest shop is removed and the returned stream
            // completes immediately without items.
            databaseManager.shopTable.deleteNearestShops() // without location permission, delete the nearest shop
            return Observable.empty()
        }

        // Emits the stored nearest shop, or completes empty when the table has none.
        val nearestShopFromDatabase: Maybe<DbShop> =
            Maybe.create { emitter: MaybeEmitter<DbShop> ->
                queryNearestShop(emitter)
            }
        // For every location that passes the mock check and differs from the previous one, a
        // brand-filtered SDK search runs, and its first shop is emitted as a NEAREST row. A faked
        // location is thrown as GpsFakedException, which ends the whole stream.
        val nearestShopFromSdk: Observable<DbShop> =
            locationSource.updates(locationRequest)
                .map(MockLocationFilter(allowFakeLocation))
                .distinctUntilChanged()
                .flatMap { location ->
                    singleShopListQuery(location, null, listOf(filterForAppBrand()))
                        .flatMapObservable(ShopListToObservable)
                }
        // The database Maybe runs synchronously on subscription, so the stored shop, if any,
        // arrives before any SDK result.
        return nearestShopFromDatabase.toObservable()
            .mergeWith(nearestShopFromSdk)
    }

    override fun deleteShop(shop: DbShop): Single<Boolean> {
        return userDataSource.deleteShop(shop)
    }

    fun deleteShopById(shopId: Int) {
        // Only the first stored row with this id is passed to DeleteShopUseCase. Nothing happens
        // when no row matches.
        val shopByIdOrNull =
            databaseManager.shopTable.shops.firstOrNull { it.shopId == shopId }

        shopByIdOrNull?.let {
            val deleteShopUseCase =
                DeleteShopUseCase(databaseManager, userDataSource, sdk)
            deleteShopUseCase.invoke(listOf(shopByIdOrNull))
        }
    }

    fun deleteShopByIln(shopIln: String) {
        // Same as deleteShopById, but matches the stored row by ILN.
        val shopByIdOrNull =
            databaseManager.shopTable.shops.firstOrNull { it.iln == shopIln }

        shopByIdOrNull?.let {
            val deleteShopUseCase =
                DeleteShopUseCase(databaseManager, userDataSource, sdk)
            deleteShopUseCase.invoke(listOf(shopByIdOrNull))
        }
    }

    override fun getNewsDetails(newsletterId: Int): Single<NewsDetails> {
        return sdk.getNewsDetails(newsletterId)
    }

    override fun getNewsForShop(shopId: Int): Single<List<News>> {
        // Requests NEWS-type items for just this shop, passing NEWS_LIMIT (20) and 0 to the SDK.
        return sdk.getNews(listOf(shopId), NewsType.NEWS, NEWS_LIMIT, 0)
    }

    private fun queryNearestShop(emitter: MaybeEmitter<DbShop>) {
        val nearestShop = databaseManager.shopTable.shops.nearestShop
        if (nearestShop != null) {
            emitter.onSuccess(nearestShop)
        } else {
            emitter.onComplete()
        }
    }

    private fun queryAllShops(emitter: ObservableEmitter<ShopList>) {
        emitter.onNext(databaseManager.shopTable.shops)
        emitter.onComplete()
    }

    override fun singleShopById(id: Int): Single<Shop> {
        // Lookup order: cache, then stored table, then SDK. A table hit is converted with toShop
        // but is not added to the cache.
        val cachedShop: Shop? = shopCache[id]
        return if (cachedShop != null) {
            Single.just(cachedShop)
        } else observeAllShops()
            .flatMap(ShopListItemsMapperSecond)
            .filter { shop: DbShop -> shop.shopId == id }
            .firstElement()
            .map(DbShopToShopMapper)
            .switchIfEmpty(singleShopByIdFromSdk(id).flatMap(UpdateResultToSingleMapper))
    }

    override fun singleShopByIln(iln: String): Single<Shop> {

        // Check if Shop has been loaded already
        val cachedShop = shopCache.valueIterator().asSequence().find { it.iln == iln }

        return if (cachedShop != null) {
            Single.just(cachedShop)
        } else observeAllShops()
            .flatMap(ShopListItemsMapperThird)
            .filter { shop: DbShop -> shop.iln == iln }
            .firstElement()
            .map(DbShopToShopMapperSecond)
            .switchIfEmpty(singleShopByIlnFromSdk(iln).flatMap(
                UpdateResultToSingleMapperSecond
            ))
    }

    override fun loadMadagascarShop(): Single<Shop> {
        // The cached copy is used only after a previous load has recorded the shop id.
        if (madagascarShopId != -1) {
            val cachedShopOrNull = shopCache[madagascarShopId]
            if (cachedShopOrNull != null) {
                return Single.just(cachedShopOrNull)
            }
        }
        // The flavour decides which constant ILN and search location apply.
        val madagascarILN = if (isTrinkgut()) MADAGASCAR_ILN_TRINKGUT else MADAGASCAR_ILN_RALDETEC
        val madagascarLocation = if (isTrinkgut()) MADAGASCAR_LOCATION_TRINKGUT else MADAGASCAR_LOCATION_RALDETEC
        // Raldetec beta builds search by ILN. All other builds search near a fixed location for the
        // flavour.
        return if (isRaldetec() && CoreUtils.isBeta(context)) {
            // beta builds query the Madagascar shop by its ILN
            singleShopListQuery(null, madagascarILN, listOf(Filter.MADAGASCAR))
                .map(FirstShopMapper)
                .doAfterSuccess { shop ->
                    madagascarShopId = shop.id
                }
        } else {
            // The MADAGASCAR filter tells queryShopList to keep shops with the Madagaskar service.
            // Every returned shop is cached there, so the recorded id finds the shop on the next
            // call.
            singleShopListQuery(madagascarLocation, null, listOf(Filter.MADAGASCAR))
                .map(FirstShopLocationMapper)
                .doAfterSuccess { shop ->
                    madagascarShopId = shop.id
                }
        }
    }

    /**
     * Trinkgut builds keep only TRINKGUT shops, and all other builds drop them. For example,
     * [TRINKGUT, other] becomes [TRINKGUT] or [other].
     */
    override fun filterBrandForFlavour(shops: List<Shop>) =
        if (isTrinkgut()) shops.filter { it.brand == Shop.Brand.TRINKGUT } else shops.filterNot { it.brand == Shop.Brand.TRINKGUT }

    override fun recentSelectedAndFavoriteShops(): Single<List<Shop>> {
        // Takes only the first user value. Favorites come before recents, and a shop present in
        // both lists appears twice.
        return userDataSource.observeUser()
            .map(DbUserToShopsMapper)
            .firstOrError()
    }

    fun filterForAppBrand(): Filter {
        // Brands other than GENUSS and MARKTKAUF search without a brand filter.
        return when (settingsDataSource.getAppBrand()) {
            AppBrand.GENUSS -> Filter.GENUSS
            AppBrand.MARKTKAUF -> Filter.MARKTKAUF
            else -> Filter.NONE
        }
    }

    override fun singleShopListQuery(
        location: Location?,
        query: String?,
        filters: List<Filter>?
    ): Single<List<Shop>> {
        // Deferred like the other wrappers: each subscription starts a new SDK search.
        return Single.create { emitter: SingleEmitter<List<Shop>> ->
            queryShopList(location, query, filters, emitter)
        }
    }

    override fun refreshShops(): Completable {
        // Runs when refreshShops is called, not when the Completable is subscribed.
        shopCache.clear()
        return Completable.fromSingle(observeAllShops()
            .flatMap(ShopListItemsMapper)
            .flatMap { shop ->
                userDataSource.observeCurrentLoginState()
                    .firstOrError()
                    .toObservable()
                    .map(LoginStateToShopPairMapper(shop))
            }
            .flatMap { (loginState, shop) ->
                if (EnumSet.of(LoginState.ANONYMOUS, LoginState.LOGGED_IN).contains(loginState)) {
                    // Anonymous or logged-in users get a fresh SDK lookup per shop. Any other
                    // login state keeps the stored data as an Updated result without a network
                    // call.
                    singleShopByIdFromSdk(shop.shopId).toObservable()
                } else {
                    Observable.just(ShopUpdateResult.Updated(shop.toShop()))
                }
            }
            .toList()
            .doAfterSuccess { result ->
                val shopsAfterUpdate = ShopsAfterUpdate(
                    shopList = databaseManager.shopTable.shops,
                    deletedShops = result.filterIsInstance<ShopUpdateResult.Deleted>().map { it.shopId }.toMutableList(),
                    deletedILNShops = result.filterIsInstance<ShopUpdateResult.DeletedByILN>().map { it.shopILN }.toMutableList(),
                    updatedShops = result.filterIsInstance<ShopUpdateResult.Updated>().map { it.shop }.toMutableList()
                )
                shopUpdates.accept(shopsAfterUpdate)
            }
        )
    }

    override fun reset() {
        // Replaces the relay's replayed value with the marker that observeShopsAfterShopUpdate
        // filters out.
        shopUpdates.accept(Nothing)
    }

    private class MockLocationFilter constructor(private val allowFakeLocation: Boolean) :
        Function<Location, Location> {
        // will throw an exception if fake location is used
        @Throws(GpsFakedException::class)
        override fun apply(location: Location): Location {
            // Throwing inside map errors the location stream, so the first mock fix ends
            // observeNearestShop when fake locations are not allowed.
            if (!allowFakeLocation && location.isFromMockProvider) {
                throw GpsFakedException()
            }
            return location
        }
    }

    companion object {

        private const val NEWS_LIMIT = 20
        // When shopId is not known we're searching for shop using iln
        private const val MADAGASCAR_ILN_RALDETEC = "22297"
        private const val MADAGASCAR_ILN_TRINKGUT = "11111"

        // When shopId is not known we're searching for shop using Location
        val MADAGASCAR_LOCATION_RALDETEC: Location
            get() {
                val location = Location("")
                location.latitude = -10.5266906
                location.longitude = 105.6729576
                return location
            }
        val MADAGASCAR_LOCATION_TRINKGUT: Location
            get() {
                val location = Location("")
                location.latitude = -53.08517
                location.longitude = 73.49717
                return location
            }

        /**
         * Both first-shop mappers take the head of the search results as the Madagascar shop.
         */
        private object FirstShopMapper : Function<List<Shop>, Shop> {
            override fun apply(shops: List<Shop>): Shop {
                return Lists.first(shops)
            }
        }

        private object FirstShopLocationMapper : Function<List<Shop>, Shop> {
            override fun apply(shops: List<Shop>): Shop {
                return Lists.first(shops)
            }
        }

        /**
         * Only emit the first shop in the list
         */
        private fun nearestShopObservable(shops: List<Shop>?): Observable<DbShop> {
            // Emits at most one item, the first shop of the search result.
            return Observable.create { emitter: ObservableEmitter<DbShop> ->
                emitNearestShop(shops, emitter)
            }
        }

        private fun emitNearestShop(
            shops: List<Shop>?,
            emitter: ObservableEmitter<DbShop>
        ) {
            // A null or empty result emits nothing for this location.
            if (shops == null || shops.isEmpty()) {
                return
            }
            // The SDK result order decides which shop counts as nearest.
            val nearestShop = Lists.first(shops)
            emitter.onNext(
                DbShop.Builder(
                    nearestShop,
                    DbShop.Type.NEAREST,
                    false
                ).build()
            )
        }

        private object DbShopToShopMapper : Function<DbShop, Shop> {
            override fun apply(dbShop: DbShop): Shop {
                return dbShop.toShop()
            }
        }

        private object DbShopToShopMapperSecond : Function<DbShop, Shop> {
            override fun apply(dbShop: DbShop): Shop {
                return dbShop.toShop()
            }
        }

        private object DbUserToShopsMapper : Function<DbUser, List<Shop>> {
            override fun apply(user: DbUser): List<Shop> {
                // Favorites are placed before recents in the combined list.
                return user.shops.favorites
                    .plus(user.shops.recents)
                    .map { shop -> shop.toShop() }
            }
        }

        private object ShopListItemsMapper : Function<ShopList, Observable<DbShop>> {
            override fun apply(shops: ShopList): Observable<DbShop> {
                return Observable.fromIterable(shops)
            }
        }

        private object ShopListItemsMapperSecond : Function<ShopList, Observable<DbShop>> {
            override fun apply(shops: ShopList): Observable<DbShop> {
                return Observable.fromIterable(shops)
            }
        }

        private object ShopListItemsMapperThird : Function<ShopList, Observable<DbShop>> {
            override fun apply(shops: ShopList): Observable<DbShop> {
                return Observable.fromIterable(shops)
            }
        }

        private object ShopListToObservable : Function<List<Shop>, Observable<DbShop>> {
            override fun apply(shops: List<Shop>): Observable<DbShop> {
                return nearestShopObservable(shops)
            }
        }

        private object UpdateResultToSingleMapper : Function<ShopUpdateResult, SingleSource<Shop>> {
            override fun apply(result: ShopUpdateResult): SingleSource<Shop> {
                return when (result) {
                    is ShopUpdateResult.Deleted -> Single.error(result.exception)
                    is ShopUpdateResult.DeletedByILN -> Single.error(result.exception)
                    is ShopUpdateResult.Updated -> Single.just(result.shop)
                }
            }
        }

        private object UpdateResultToSingleMapperSecond : Function<ShopUpdateResult, SingleSource<Shop>> {
            override fun apply(result: ShopUpdateResult): SingleSource<Shop> {
                return when (result) {
                    is ShopUpdateResult.Deleted -> Single.error(result.exception)
                    is ShopUpdateResult.DeletedByILN -> Single.error(result.exception)
                    is ShopUpdateResult.Updated -> Single.just(result.shop)
                }
            }
        }

        /**
         * Pairs the login state with the shop so the next flatMap can destructure both.
         */
        private class LoginStateToShopPairMapper constructor(private val shop: DbShop) :
            Function<LoginState, Pair<LoginState, DbShop>> {
            override fun apply(it: LoginState): Pair<LoginState, DbShop> {
                return Pair(it, shop)
            }
        }
    }

    private fun queryShopList(
        location: Location?,
        query: String?,
        filters: List<Filter>?,
        emitter: SingleEmitter<List<Shop>>
    ) {
        // Search by location or query text, which the SDK callback completes.
        sdk.queryShops(location, query, filters, object : Callback<List<Shop>> {
            override fun onSuccess(data: List<Shop>?) {
                data?.let {
                    var modifiedShops = data
                    // Unless the MADAGASCAR filter was requested, shops offering the Madagaskar
                    // service are removed. Normal searches hide them, while Madagascar lookups
                    // keep them.
                    if (filters?.contains(Filter.MADAGASCAR) != true) {
                        modifiedShops = modifiedShops.filterNot {
                            it.services.contains("Madagaskar")
                        }
                    }
                    // Truncation happens after brand filtering, so VpSdk.shopDisplayLimit counts
                    // only shops of the current flavour.
                    modifiedShops = filterBrandForFlavour(modifiedShops).take(VpSdk.shopDisplayLimit)
                    // Only the shops actually returned are cached, which lets singleShopById and
                    // loadMadagascarShop answer later without the SDK.
                    modifiedShops.forEach { shopCache.append(it.id, it) }
                    emitter.onSuccess(modifiedShops)
                }
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }
}
