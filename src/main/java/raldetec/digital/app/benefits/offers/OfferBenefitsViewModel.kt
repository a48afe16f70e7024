/*
 * Loads the active shop's catalogue and paged offers and exposes them as Compose state: category
 * containers, a catalogue preview, the page state, the loading flag and the reload button flag.
 * onReload clears all subscriptions, builds the active-shop observable through observeActiveShop
 * and then calls onLoadMore, which fetches the catalogue once and the next page of offers on the
 * io scheduler, then renders them on the main thread through showOffers and populateCategories.
 * The cached catalogue, offerList, currentPage, totalCount and dbShop are shared across loads, and
 * resetState clears them when the shop changes. A separate shopping-list subscription re-applies
 * the in-list flags to the shown offers.
 */
package raldetec.digital.app.benefits.offers

import android.util.Pair

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.ui.offer.overview.CategoryContainer
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.rest.NetworkException
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList
import de.raldetec.sdk.model.edekaapi.catalog.Catalogue
import de.raldetec.sdk.util.OfferConverter

import raldetec.digital.app.benefits.PageState
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLProtocolException

import retrofit2.HttpException

class OfferBenefitsViewModel @Inject constructor(
    private val userDataSource: UserDataSource,
    val shoppingListDataSource: ShoppingListDataSource,
    private val offerDataSource: OfferDataSource,
    val analyticsManager: AnalyticsManager,
    val errorDataSource: ErrorDataSource,
    val globalPreferencesDataSource: GlobalPreferencesDataSource,
    private val imageRepository: ImageSource
) : ViewModel(), OfferBenefits.ViewModel {

    companion object {

        /**
         * Page size for getOffers; onLoadMore stops once currentPage times this reaches
         * totalCount.
         */
        private const val ITEMS_PER_PAGE = 50

        /**
         * Used both to recognise a missing resource in handleLoadError and to build the error
         * reported for unclassified failures.
         */
        private const val HTTP_NOT_FOUND = 404
    }

    /**
     * Assigned only by observeActiveShop, so subscribeToActiveShop and onLoadMore must run after
     * it, as onReload orders them.
     */
    private lateinit var activeShop: Observable<DbShop>

    private var navigation: OfferBenefits.OfferNavigation? = null

    val compositeDisposable = CompositeDisposable()

    override val offerCategoryContainers: MutableList<CategoryContainer> = mutableStateListOf()

    /**
     * Reused by resetState to clear the catalogue preview when the shop changes.
     */
    private val emptyCatalog = Catalog(
        "",
        false,
        true,
        imageRepository,
        "",
        false,
        ""
    )

    override var catalogData: MutableState<Catalog> = mutableStateOf(emptyCatalog)

    /**
     * Cached so that fetchCatalogue skips the network while it has pages; resetState sets it back
     * to null.
     */
    private var catalogue: Catalogue? = null

    /**
     * Index of the next page to request; loadOffers advances it only when the response reports a
     * positive total.
     */
    override var currentPage: MutableState<Int> = mutableIntStateOf(0)

    override var dbShop: DbShop? = null

    /**
     * Holds only the most recently loaded page, replaced on each load rather than accumulated.
     */
    private var offerList = OfferList()

    override var reloadButtonEnabled: MutableState<Boolean> = mutableStateOf(true)

    private var shoppingList: List<ShoppingListItem> = listOf()

    /**
     * Starts at Int.MAX_VALUE so the first onLoadMore check, 0 * 50 >= MAX_VALUE, is false and the
     * first page always loads.
     */
    private var totalCount = Int.MAX_VALUE

    override var pageState: MutableState<PageState> = mutableStateOf(PageState.SUCCESS)

    override var isPageLoading: MutableState<Boolean> = mutableStateOf(true)

    private fun addToShoppingList(offer: Offer) {
        toggleOfferOnShoppingList(true, offer)
    }

    /**
     * Connectivity and TLS failures become ERROR, an HTTP 404 becomes EMPTY, and anything else is
     * reported to errorDataSource before showing ERROR; every branch re-enables the reload button
     * and stops the loader.
     */
    private fun handleLoadError(throwable: Throwable) {
        reloadButtonEnabled.value = true
        when {
            throwable is UnknownHostException || throwable is ConnectException ||
                throwable is SocketTimeoutException || throwable is SSLProtocolException -> {
                pageState.value = PageState.ERROR
                isPageLoading.value = false
            }

            throwable is HttpException && throwable.code() == HTTP_NOT_FOUND -> {
                pageState.value = PageState.EMPTY
                isPageLoading.value = false
            }

            else -> {
                errorDataSource.errorOccurred(NetworkException.create(HTTP_NOT_FOUND))
                pageState.value = PageState.ERROR
                isPageLoading.value = false
            }
        }
    }

    /**
     * A null catalogue and one without pages both count as empty, so a shop with a catalogue but
     * no offers still has content to show.
     */
    private fun isCatalogueEmpty(fetchedCatalogue: Catalogue?) =
        fetchedCatalogue == null || fetchedCatalogue.pages.isEmpty()

    private fun fetchCatalogue(dbShop: DbShop): Observable<Pair<DbShop, Catalogue?>> {
        // Reuses the cached catalogue so that loading later pages does not refetch it.
        if (this.catalogue != null && this.catalogue?.pages?.isNotEmpty() == true) {
            return Observable.just(Pair.create(dbShop, this.catalogue))
        }

        // The non-null assertion holds here because subscribeToShopOffers only calls this for
        // shops with an iln.
        return offerDataSource.getCatalogues(dbShop.iln!!.toLong()).observeOn(AndroidSchedulers.mainThread())
            .map { catalogResponses ->
                this.catalogue = OfferConverter.convertToCatalog(catalogResponses)
                // The shop travels in the pair so that the following loadOffers step knows which
                // shop to query.
                Pair.create(dbShop, this.catalogue)
            }.toObservable()
    }

    /**
     * Loads the catalogue and the next page of offers for the active shop and shows them.
     */
    private fun subscribeToShopOffers(activeShop: Observable<DbShop>) {
        // only load offers if the shop has an iln.
        activeShop
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { dbShop ->
                if (dbShop.iln == null) {
                    // A shop without an iln shows the empty state and emits nothing, so no offers
                    // request is made.
                    pageState.value = PageState.EMPTY
                    Observable.empty()
                } else {
                    // Remembered for observeShoppingList, the shop id used by
                    // toggleOfferOnShoppingList and the shop-change check in observeActiveShop.
                    this.dbShop = dbShop

                    // the catalogue is only fetched once as long as it has pages.
                    fetchCatalogue(dbShop)
                }
            }
            .observeOn(Schedulers.io())
            .flatMapSingle { handoutPair -> loadOffers(handoutPair.first) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable -> handleLoadError(throwable) },
                onNext = { pair ->
                    showOffers(pair.first, pair.second)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun observeShoppingList() {
        shoppingListDataSource
            .getAllItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { shoppingList: List<ShoppingListItem> ->
                this.shoppingList = shoppingList
                // Re-renders only when a shop is known and a page of offers has been loaded, so
                // that the flags reflect the new list.
                dbShop?.let {
                    if (offerList.offers.isNotEmpty()) {
                        // recall with the latest state
                        showOffers(it, offerList)
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    private fun removeFromShoppingList(offer: Offer) {
        toggleOfferOnShoppingList(false, offer)
    }

    /**
     * Empty only when both the offer page and the catalogue are empty; otherwise the categories
     * are rebuilt and the loader stops.
     */
    private fun showOffers(dbShop: DbShop, offerList: OfferList) {
        if (offerList.offers.isEmpty() && isCatalogueEmpty(catalogue)) {
            pageState.value = PageState.EMPTY
            isPageLoading.value = false
        } else {
            populateCategories(dbShop, offerList)
            isPageLoading.value = false
        }
    }

    /**
     * Recomputes isInShoppingList for every offer by matching offer ids; for example, a list item
     * with offerId 7 marks offer 7 true and leaves other offers false. Clearing and re-adding the
     * containers makes the state list report a change to its observers.
     */
    fun updateShoppingListFlags() {
        val catList = offerCategoryContainers.toList()
        offerCategoryContainers.clear()
        catList.forEach { cat ->
            val offers = cat.offers
            val updatedOffers = offers.map { offer ->
                offer.copy(isInShoppingList = shoppingList.any { item -> item.offerId == offer.id })
            }
            offers.clear()
            offers.addAll(updatedOffers)
            offerCategoryContainers.add(cat)
        }
    }

    fun populateCategories(dbShop: DbShop, offerList: OfferList) {
        val categorizedOffers = OfferConverter.convertToCategorizedOffers(offerList)
        // The catalogue preview is shown big when there are no categorized offers, or when
        // national offers are covered by a catalogue with pages.
        updateCatalogData(dbShop, categorizedOffers.isEmpty() || offerList.national && !isCatalogueEmpty(catalogue))
        // National offers with a non-empty catalogue add no categories here.
        if (offerList.national && !isCatalogueEmpty(catalogue)) {
            // national offers are shown by the catalogue
        } else {
            categorizedOffers.forEach { (category, offers) ->
                var currentCategory = offerCategoryContainers.firstOrNull { it.category.id == category.id }
                if (currentCategory == null) {
                    currentCategory = CategoryContainer(category)
                    offerCategoryContainers.add(currentCategory)
                }

                offers.forEach { offer -> currentCategory.addOffer(offer) }
            }
        }
        updateShoppingListFlags()
        // SUCCESS as long as either categories or catalogue pages exist.
        if (offerCategoryContainers.isEmpty() && isCatalogueEmpty(catalogue)) pageState.value = PageState.EMPTY else {
            pageState.value = PageState.SUCCESS
        }
    }

    override fun init() {
        onReload()
    }

    /**
     * Requests page currentPage of ITEMS_PER_PAGE offers; in subscribeToShopOffers this runs on
     * the io scheduler.
     */
    override fun loadOffers(activeShop: DbShop): Single<Pair<DbShop, OfferList>> {
        return offerDataSource
            .getOffers(activeShop.iln!!, ITEMS_PER_PAGE, currentPage.value)
            .map { dtosResult ->
                val offers = OfferConverter.convertToOfferList(dtosResult)
                shoppingListDataSource.decorateOffersWithShoppingListInfo(offers)
                // Replaces the previous page, which onLoadMore and observeShoppingList then read.
                offerList = OfferList(offers)

                // With a total of 120, the pages 0, 1 and 2 move currentPage to 3, and 3 * 50 >=
                // 120 then stops onLoadMore.
                if (offerList.totalCount > 0) {
                    totalCount = offerList.totalCount
                    currentPage.value += 1
                }

                Pair.create(activeShop, offers)
            }
    }

    /**
     * Subscribes to the active-shop chain and ignores its emissions, so that its side effects
     * (resetting on a shop change, the empty state while waiting) run apart from the offer load.
     */
    private fun subscribeToActiveShop() {
        activeShop
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Only builds the observable; nothing runs until subscribeToActiveShop or
     * subscribeToShopOffers subscribes to it.
     */
    override fun observeActiveShop() {
        // falls back to waiting for the first selected shop if there is no active shop yet.
        activeShop = userDataSource.getActiveShop().toObservable()
            .map { dbShop: DbShop ->
                if (this.dbShop?.iln != dbShop.iln && this.dbShop != null) {
                    // the previously fetched data belongs to another shop, so the state is cleared.
                    resetState()
                }

                // The shop is passed on unchanged after the possible reset.
                dbShop
            }
            .switchIfEmpty(
                userDataSource.observeActiveShop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // The empty state is shown while no shop has been selected yet.
                        pageState.value = PageState.EMPTY
                    }
                    .firstElement()
                    .toObservable()
                    // stop the loader once the shop observation ends.
                    .doFinally {
                        isPageLoading.value = false
                    }
            )
    }

    /**
     * The stored catalogue id is later compared with catalogue.id in updateCatalogData, which
     * turns that preview flag off once this catalogue has been opened.
     */
    override fun onCatalogClicked(catalogId: String?, shopIln: String) {

        globalPreferencesDataSource.setCatalogueId(catalogId)

        // Nothing happens if setupNavigation has not been called yet.
        navigation?.navigateToCatalog(shopIln)

    }

    /**
     * Loads when nothing is loaded yet or the last page says more elements exist; otherwise it
     * returns without touching the loader.
     */
    override fun onLoadMore() {
        // stop once all offers are loaded
        if (currentPage.value * ITEMS_PER_PAGE >= totalCount) {
            return
        } else if (offerList.offers.isEmpty() || offerList.hasMoreElements()) {
            isPageLoading.value = true
        } else {
            return
        }
        // Each call starts a new subscription to activeShop, which re-runs the chain from the shop
        // lookup.
        subscribeToShopOffers(activeShop)
    }

    override fun onOfferClicked(offerId: Int) {
        navigation?.navigateToOffer(offerId)
    }

    override fun onReload() {
        // clear disposes the current subscriptions but, unlike dispose in shutdown, keeps the
        // container usable for the new ones.
        compositeDisposable.clear()
        // observeActiveShop has to run first, it sets up the active shop observable used below.
        observeActiveShop()
        subscribeToActiveShop()
        // Loads the next page, which is the first one after a shop change because resetState sets
        // currentPage back to 0.
        onLoadMore()
        observeShoppingList()
        trackScreen(Page.BENEFITS_OFFERS)
    }

    override fun onReloadButtonClicked() {
        onReload()
        // The button stays disabled after the reload has been triggered, until the load fails.
        reloadButtonEnabled.value = false
    }

    /**
     * The offer's current flag decides the direction, so one button both adds and removes.
     */
    override fun onShoppingCartButtonClicked(offer: Offer) =
        when (offer.isInShoppingList) {
            true -> removeFromShoppingList(offer)
            false -> addToShoppingList(offer)
        }

    fun updateCatalogData(dbShop: DbShop, isBig: Boolean) {
        catalogue?.let { catalogue ->
            if (catalogue.pages.isNotEmpty()) {
                // The preview uses the first page image with "large" replaced by "normal", so
                // ".../large/1.jpg" becomes ".../normal/1.jpg".
                val smallUrl = catalogue.pages[0].imageUrl.replace("large", "normal")
                catalogData.value = Catalog(
                    smallUrl,
                    globalPreferencesDataSource.getCatalogueId() != catalogue.id,
                    false,
                    imageRepository,
                    catalogue.id,
                    isBig,
                    dbShop.iln!!
                )
            }
        }
    }

    /**
     * Returns to the state before the first load, so the next onLoadMore starts at page 0 with no
     * total limit.
     */
    fun resetState() {
        catalogData.value = emptyCatalog

        catalogue = null
        offerCategoryContainers.clear()
        offerList = OfferList()
        currentPage.value = 0
        totalCount = Int.MAX_VALUE
        // Cancels loads and toggles still running for the previous shop.
        compositeDisposable.clear()
    }

    override fun setupNavigation(navi: OfferBenefits.OfferNavigation) {
        navigation = navi
    }

    override fun shutdown() {
        // After dispose, RxJava disposes any further disposable added to this container
        // immediately, so later subscriptions do not run.
        compositeDisposable.dispose()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    /**
     * Adds the offer to or removes it from the shopping list.
     */
    fun toggleOfferOnShoppingList(add: Boolean, offer: Offer) {
        // Falls back to shop id -1 when no shop is known yet.
        val disposable = shoppingListDataSource.toggleOfferOnShoppingList(add, offer, dbShop?.shopId ?: -1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        // Tracked so that onReload, resetState and shutdown also cancel a pending toggle.
        compositeDisposable.add(disposable)
    }
}
