/*
 * Loads the active shop's catalogue and offers in pages of 50 and turns them into the list of
 * source items that the overview view shows. init starts a load through onLoadMore. That load
 * resolves the active shop, or waits for one. It then fetches the catalogue, which is cached once
 * it has pages, and requests an offers page on the IO scheduler. The result goes back on the main
 * thread to showOffers, where buildItems assembles the rows. categoryContainers and catalogue
 * persist between builds, and shopping-list changes and category toggles rebuild from
 * currentOffers without a new fetch. Every subscription is added to compositeDisposable, which
 * shutdown disposes.
 */
package de.raldetec.app.ui.offer.overview

import android.app.Activity
import android.content.Context
import android.util.Pair
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.ui.common.edekalogo.RaldetecLogoSourceItem
import de.raldetec.app.ui.common.heightspacer.HeightSpacerSourceItem
import de.raldetec.app.ui.offer.OfferPresenter
import de.raldetec.app.ui.offer.adapter.catalogview.OfferCatalogSourceItem
import de.raldetec.app.ui.offer.adapter.disclaimer.DisclaimerSourceItem
import de.raldetec.app.ui.offer.adapter.morebutton.MoreButtonSourceItem
import de.raldetec.app.ui.offer.adapter.offerheader.OfferCategorySourceItem
import de.raldetec.app.ui.offer.adapter.offerlistitem.OfferSourceItem
import de.raldetec.app.ui.offer.adapter.shopinfoview.OfferShopHeaderItem
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList
import de.raldetec.sdk.model.edekaapi.catalog.Catalogue
import de.raldetec.sdk.util.OfferConverter
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * The open create* factories let a subclass swap any item type while buildItems keeps the order
 * and the rules for which items appear.
 */
open class OfferOverviewPresenter(
    private val context: Context,
    @Suppress("UnstableCollections")
    private val view: OfferOverviewContract.View
) : OfferOverviewContract.Presenter, OfferPresenter {

    @Inject
    lateinit var offerDataSource: OfferDataSource

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var imageSource: ImageSource

    private val shoppingListCountPresenter: ShoppingListCountPresenter

    override val compositeDisposable = CompositeDisposable()
    /**
     * Lazy, so imageSource is read on first access, after init has injected it.
     */
    override val imageRepository: ImageSource by lazy { imageSource }

    /**
     * Cached catalogue. Once it has pages, loadCatalogue reuses it instead of fetching again.
     */
    private var catalogue: Catalogue? = null

    @Suppress("LateinitUsage")
    private lateinit var activeShop: Observable<DbShop>

    /**
     * Not cleared in this class. A category keeps its container, its collapse state and its
     * position across every later build.
     */
    private val categoryContainers: MutableList<CategoryContainer> = mutableListOf()

    /**
     * Set in subscribeOffers only for a shop with an iln. observeShoppingList needs it to rebuild.
     */
    var dbShop: DbShop? = null

    init {
        // Must run before initActiveShop, which reads the injected userDataSource.
        BaseApplication.getDataComponent().inject(this)
        shoppingListCountPresenter = ShoppingListCountPresenter(view)

        initActiveShop()
    }

    /**
     * Replaced, not appended, by each page loaded in loadOffersPage.
     */
    private var currentOffers: OfferList = OfferList()

    override fun hasMoreContent(): Boolean = currentOffers.hasMoreElements()

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    /**
     * A missing host or a refused connection is reported as NO_INTERNET. An HTTP status equal to
     * NetworkException.NOT_FOUND shows the NO_OFFERS empty state and raises no error. Any other
     * failure is reported as NOT_FOUND.
     */
    open fun handleException(throwable: Throwable) {
        if (throwable is UnknownHostException || throwable is ConnectException) {
            errorDataSource.errorOccurred(NetworkException.create(NetworkException.NO_INTERNET))
        } else if (throwable is HttpException && throwable.code() == NetworkException.NOT_FOUND) {
            view.showEmptyState(OfferOverviewContract.Reason.NO_OFFERS)
        } else {
            errorDataSource.errorOccurred(NetworkException.create(NetworkException.NOT_FOUND))
        }
    }

    override fun setHasMoreContent(hasMoreContent: Boolean) {
    }

    override fun showOfferDetail(offer: Offer) {
        view.navigateToOfferDetail(offer.id)
    }

    override fun shutdown() {
        compositeDisposable.dispose()
        shoppingListCountPresenter.shutdown()
    }

    /**
     * Goes through onLoadMore, so the same page counters guard it and it does not restart at page
     * 0.
     */
    override fun onReload() {
        onLoadMore()
    }

    /**
     * Loading starts first. The count presenter and the shopping-list observer attach afterwards.
     */
    override fun init() {
        onReload()
        shoppingListCountPresenter.init()
        observeShoppingList()
    }

    override fun removeOfferFromShoppingList(offer: Offer) {

    }

    override fun addOfferToShoppingList(offer: Offer) {

    }

    open fun createCatalogSourceItem(
        dbShop: DbShop,
        catalogue: Catalogue,
        offerOverviewPresenter: OfferOverviewPresenter,
        big: Boolean
    ): BaseDataSourceItem<*> {
        return OfferCatalogSourceItem(dbShop, catalogue, offerOverviewPresenter)
    }

    open fun createDisclaimerSourceItem(): BaseDataSourceItem<*> {
        return DisclaimerSourceItem(
            "Die Angebote sind einzig in den teilnehmenden M\u00e4rkten erh\u00e4ltlich und nur so lange der Vorrat reicht."
        )
    }

    open fun createRaldetecLogoSourceItem(needsSpacer: Boolean): BaseDataSourceItem<*> {
        return RaldetecLogoSourceItem()
    }

    open fun createOfferCategoryItem(categoryContainer: CategoryContainer): BaseDataSourceItem<*> {
        return OfferCategorySourceItem(categoryContainer.category.name)
    }

    open fun createOfferSourceItem(offerPair: List<Offer>, isShoppingCardSupported: Boolean): BaseDataSourceItem<*> {
        return OfferSourceItem(offerPair, isShoppingCardSupported, this)
    }

    open fun createShopHeaderSourceItem(dbShop: DbShop): BaseDataSourceItem<*> {
        return OfferShopHeaderItem(dbShop)
    }

    /**
     * A collapsed category shows the show-more label and an expanded one the show-less label, so
     * the text flips with each toggle.
     */
    open fun generateMoreButton(category: CategoryContainer): BaseDataSourceItem<*> {
        val buttonText = context.getString(
            if (category.isCollapsed.value) R.string.Button_ShowMore else R.string.Button_ShowLess
        )
        return MoreButtonSourceItem(buttonText, this, category, true)
    }

    private fun observeShoppingList() {
        // Each emission rebuilds the list from the current page so shopping-list markers refresh.
        // It is skipped until a shop is known and a page with offers is loaded.
        shoppingListDataSource.getAllItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val shop = dbShop
                if (shop != null && currentOffers.offers.isNotEmpty()) {
                    showOffers(shop, currentOffers)
                }
            }.addTo(compositeDisposable)
    }

    private fun showOffers(shop: DbShop, offers: OfferList) {
        // The empty state needs both no offers and a missing or pageless catalogue. A catalogue
        // alone is enough to show the list.
        if (offers.offers.isEmpty() && isCatalogueEmpty(catalogue)) {
            view.setIsLoading(false)
            view.showEmptyState(OfferOverviewContract.Reason.NO_OFFERS)
        } else {
            val sourceItems = buildItems(shop, offers)
            view.setIsLoading(false)
            view.setData(sourceItems)
        }
    }

    /**
     * Unlike showOffers, this always sets data and never falls back to the empty state.
     */
    private fun refreshItems(shop: DbShop) {
        val sourceItems = buildItems(shop, currentOffers)
        view.setIsLoading(false)
        view.setData(sourceItems)
    }

    private fun isCatalogueEmpty(fetchedCatalogue: Catalogue?): Boolean {
        return fetchedCatalogue == null || fetchedCatalogue.pages.isEmpty()
    }

    @Suppress("ComplexMethod")
    fun buildItems(shop: DbShop, offers: OfferList): MutableList<BaseDataSourceItem<*>> {
        val categorizedOffers = OfferConverter.convertToCategorizedOffers(offers)

        val sourceItemList = mutableListOf<BaseDataSourceItem<*>>()
        sourceItemList.add(createShopHeaderSourceItem(shop))

        // True when there are no categories, or when the list is national and a catalogue has
        // pages. In the second case the category section below is skipped, so the catalogue is the
        // only content. The value is passed as big, which the default factory ignores.
        val hasNoCategorizedOffers = categorizedOffers.isEmpty() ||
        (offers.national && !isCatalogueEmpty(catalogue))
        val offerCatalogue = catalogue
        if (offerCatalogue != null && offerCatalogue.pages.isNotEmpty()) {
            sourceItemList.add(
                HeightSpacerSourceItem(
                    R.dimen.three_grid_unit,
                    R.color.transparent
                )
            )
            sourceItemList.add(
                createCatalogSourceItem(
                    shop,
                    offerCatalogue,
                    this,
                    hasNoCategorizedOffers
                )
            )
        }

        // Categories appear only for non-national lists or when no catalogue pages exist. For
        // example, a national list with a three-page catalogue yields header, spacer, catalogue
        // item and logo only.
        if (!offers.national || isCatalogueEmpty(catalogue)) {
            categorizedOffers.forEach {
                // Matching by category id reuses an existing container. New categories are
                // appended, so the order in which they were first seen is kept.
                var categoryContainer = categoryContainers.find { container ->
                    container.category.id == it.key.id
                }
                if (categoryContainer == null) {
                    categoryContainer = CategoryContainer(it.key)
                    categoryContainers += categoryContainer
                }
                it.value.forEach { offer ->
                    categoryContainer.addOffer(offer)
                }
            }

            categoryContainers.forEach { categoryContainer ->
                sourceItemList.add(
                    createOfferCategoryItem(categoryContainer)
                )
                // Decorated on every build so that rebuilds triggered by shopping-list changes
                // show the current state.
                shoppingListDataSource.decorateOffersWithShoppingListInfo(categoryContainer.offers)
                categoryContainer.offers.forEachIndexed { index, offer ->
                    addOfferRow(
                        categoryContainer,
                        offer,
                        index,
                        sourceItemList
                    )
                }
                // Matches the collapsed limit in addOfferRow. A category with 3 or fewer offers
                // shows all of them and needs no button.
                if (categoryContainer.offers.size > 3) {
                    sourceItemList.add(generateMoreButton(categoryContainer))
                }
            }

            // Depends on this build's categorizedOffers, not on the retained containers.
            if (categorizedOffers.isNotEmpty()) {
                sourceItemList.add(
                    createDisclaimerSourceItem()
                )
            }
        }

        sourceItemList.add(
            createRaldetecLogoSourceItem(offers.offers.size <= 1)
        )
        return sourceItemList
    }

    private fun addOfferRow(
        categoryContainer: CategoryContainer,
        offer: Offer,
        index: Int,
        sourceItemList: MutableList<BaseDataSourceItem<*>>
    ) {
        // Position looked up in the container's list. Below 3 it is visible even when the category
        // is collapsed.
        val offersIndex = categoryContainer.offers.indexOf(offer)
        val isFirstTwoOffers = if (offersIndex < 3) {
            true
        } else {
            false
        }

        // An expanded category shows every offer. A collapsed one shows only positions 0 to 2.
        var shouldBeAdded = categoryContainer.isCollapsed.value == false
        if (categoryContainer.isCollapsed.value == true && isFirstTwoOffers) {
            shouldBeAdded = true
        }

        // Rows are built only at even indices and take the next offer as partner. With 5 offers,
        // expanded gives rows [0,1], [2,3], [4]. Collapsed gives rows [0,1] and [2], because
        // index 2 is the last position shown.
        if (shouldBeAdded) {
            // Every sourceItem holds at most two offers, so a row starts at every even index
            var isLastOffer = false
            val rowIsComplete = index % 2 == 0

            val shoppingListFeatureSupported = settingsDataSource
                .isFeatureSupported(Feature.ShoppingList)

            // Index 2 ends a collapsed category, so its row holds a single offer even when index 3
            // exists. A last offer at an even index also stands alone, which keeps index + 1 in
            // range.
            if (index == categoryContainer.offers.size - 1 ||
                (categoryContainer.isCollapsed.value == true && index == 2)
            ) {
                isLastOffer = true
            }

            if (rowIsComplete) {
                val rowOffers = if (isLastOffer) {
                    listOf(categoryContainer.offers[index])
                } else {
                    listOf(categoryContainer.offers[index], categoryContainer.offers[index + 1])
                }

                sourceItemList.add(
                    createOfferSourceItem(
                        rowOffers,
                        shoppingListFeatureSupported
                    )
                )
            }
        }
    }

    /**
     * Flips the state, then rebuilds from currentOffers once the active shop resolves. No offers
     * are fetched again.
     */
    open fun toggleCategory(category: CategoryContainer) {
        category.toggleCollapsed()
        userDataSource.getActiveShop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshItems(it)
            }.addTo(compositeDisposable)
    }

    override fun showCatalog(shop: DbShop) {
        view.navigateToCatalog(shop.iln)
    }

    override fun onShowMoreButtonClicked(item: MoreButtonSourceItem<*>) {
        // The payload is the CategoryContainer that generateMoreButton passed in.
        toggleCategory(item.payload as CategoryContainer)
    }

    fun showErrorDialog(dialog: Theme2020CommonDialogFragment, activity: Activity) {

        BlurUtils.blurActivityForDialog(
            activity,
            dialog
        ).addTo(compositeDisposable)
    }

    // Without an active shop, waits for the first shop that becomes active
    @Suppress("FunctionMaxLength")
    private fun initActiveShop() {
        // The fallback is subscribed only when getActiveShop yields nothing. It then shows
        // NO_SHOP, takes the first shop that becomes active and hides loading when it ends. The
        // chain is rebuilt on each subscription, so every subscribeOffers call looks up the active
        // shop again.
        activeShop = userDataSource.getActiveShop().toObservable()
            .switchIfEmpty(
                userDataSource.observeActiveShop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showEmptyState(OfferOverviewContract.Reason.NO_SHOP) }
                    .firstElement()
                    .toObservable()
                    .doFinally { hideLoading() }
            )
    }

    private fun hideLoading() {
        view.setIsLoading(false)
    }

    private var offerPageIndex = 0
    /**
     * Int.MAX_VALUE lets the first load through before any total is known.
     */
    private var totalOfferCount = Int.MAX_VALUE
    override fun onLoadMore() {
        // Stops paging once the requested pages cover the total. With a total of 120, pages 0, 1
        // and 2 load; afterwards offerPageIndex is 3 and 3 * 50 = 150 ≥ 120, so nothing more is
        // requested.
        if (offerPageIndex * OFFER_PAGE_SIZE >= totalOfferCount) return

        // Loads only before any offers exist or while the last page reports more elements.
        if (currentOffers.offers.isEmpty() || currentOffers.hasMoreElements()) {
            view.setIsLoading(true)
            subscribeOffers(activeShop)
        }
    }

    private fun subscribeOffers(shops: Observable<DbShop>) {
        // A shop without an iln ends the chain with the NO_OFFERS empty state. Otherwise dbShop is
        // recorded and the catalogue is loaded first.
        shops.observeOn(AndroidSchedulers.mainThread())
            .flatMap { shop ->
                if (shop.iln == null) {
                    hideLoading()
                    view.showEmptyState(OfferOverviewContract.Reason.NO_OFFERS)
                    Observable.empty()
                } else {
                    dbShop = shop
                    loadCatalogue(shop)
                }
            }
            .observeOn(Schedulers.io())
            .concatMapSingle { loadOffersPage(it.first) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    hideLoading()
                    handleException(it)
                },
                onNext = { onShopOffersLoaded(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun onShopOffersLoaded(offerPair: Pair<DbShop, OfferList>) {
        showOffers(offerPair.first, offerPair.second)
    }

    private fun loadOffersPage(shop: DbShop): Single<Pair<DbShop, OfferList>> {
        val iln = shop.iln
        return offerDataSource.getOffers(
            iln,
            OFFER_PAGE_SIZE,
            offerPageIndex
        ).map {
            // The page is decorated before it is stored, so showOffers receives offers that
            // already carry shopping-list info.
            val offers = OfferConverter.convertToOfferList(it)
            shoppingListDataSource.decorateOffersWithShoppingListInfo(offers)
            currentOffers = OfferList(offers)

            // Counters advance only when a total is reported. A page reporting 0 keeps
            // offerPageIndex, so the next call requests the same page.
            if (currentOffers.totalCount > 0) {
                totalOfferCount = currentOffers.totalCount
                offerPageIndex++
            }

            Pair.create(shop, offers)
        }
    }

    private fun loadCatalogue(shop: DbShop): Observable<Pair<DbShop, Catalogue>> {
        // A cached catalogue is reused only if it has pages. A missing or empty one is fetched
        // again on every load.
        return if (catalogue != null && catalogue?.pages?.isNotEmpty() == true) {
            Observable.just(Pair.create(shop, catalogue!!))
        } else {
            val iln = shop.iln
            // The iln was checked against null in subscribeOffers before this is reached.
            offerDataSource.getCatalogues(iln.toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    catalogue = OfferConverter.convertToCatalog(it)
                    Pair.create(shop, catalogue!!)
                }.toObservable()
        }
    }

    companion object {
        /**
         * Used both as the request size and in the onLoadMore guard that stops paging.
         */
        private const val OFFER_PAGE_SIZE = 50
    }
}
