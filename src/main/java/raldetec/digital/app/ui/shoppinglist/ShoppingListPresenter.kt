/*
 * Drives the shopping list screen. init purges expired coupons, resolves the active shop, loads
 * that shop's coupons when the list holds any coupon items, and only then starts reloadItems.
 * reloadItems streams all items, groups finished items under one display category, sorts them by
 * category sort order and builds header and item rows. It then combines those rows with type-ahead
 * results, so suggestions replace the list while there are any. The latest built rows live in
 * sourceItems, which share, section delete and edit-mode toggling read. Every started subscription
 * goes into one CompositeDisposable that shutdown hands to dispose().
 */
package raldetec.digital.app.ui.shoppinglist

import android.content.Context
import android.text.TextUtils

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.R
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListItemType
import de.raldetec.app.data.shoppinglist.ShoppingListItemUpdate
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.data.shoppinglist.ShoppingListSection
import de.raldetec.app.data.shoppinglist.ShoppingListSectionHeader
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource
import de.raldetec.app.ui.common.items.StyleTextItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.common.mvp.presenter.dispose
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.product.CategoryMappingDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.extensions.formatWithNoOrTwoDigits
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Sdk

import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.ui.shoppinglist.di.ShoppingListInjector
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListDisclaimerSourceItem
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListFooterSourceItem
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListItemSwipeSourceItem
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListSectionHeaderSourceItem
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListTypeAheadItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ViewState

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * The view is passed in; all dependency fields are filled by the injector in init, so none of them
 * may be read before construction finishes.
 */
class ShoppingListPresenter(
    val view: ShoppingListContract.View,
) : ShoppingListContract.Presenter {
    companion object {
        /**
         * Delay in seconds applied in checkNewScannedItems before the scanned-items result is
         * delivered to the main thread.
         */
        const val SKIP_SCANNED_ITEMS = 1L
        /**
         * Cap on suggestion rows applied by ListTruncator; for example, 130 suggestions are cut to
         * the first 100.
         */
        const val MAX_ITEM_COUNT = 100

        // display category of the items in the done section
        private const val DONE_CATEGORY_ID = 999

        // sort order for items without a known category
        private const val scrapPrio = 14

        /**
         * Second constructor argument of ShoppingListSearchItem for free-text items created in
         * addGenericShoppingListItem.
         */
        private const val LIST = 11

        /**
         * A header row becomes a blank line plus its category name, and an item row becomes
         * quantity, unit and name on one line; other row types are skipped. An empty input gives
         * an empty string, which onShareShoppingListClicked treats as nothing to share.
         */
        fun createPlainTextShoppingList(sourceItems: List<BaseDataSourceItem<*>>): String {
            var textList = ""
            sourceItems.forEach { item ->
                when (item) {
                    is ShoppingListSectionHeaderSourceItem -> textList += "\n${item.payload.categoryName}\n"
                    is ShoppingListItemSwipeSourceItem -> {
                        val itemData = item.payload
                        textList += "${itemData.quantity.formatWithNoOrTwoDigits()} ${itemData.unit} ${itemData.name}\n"
                    }
                    else -> Unit
                }
            }
            return textList
        }
    }

    /**
     * Set when an item is added; showItems scrolls to the first row with this name and then clears
     * it, so it stays pending until such a row appears.
     */
    private var lastAddedItemName: String? = null

    private val disposables = CompositeDisposable()

    /**
     * -1 means no active shop; loadCoupons overwrites it, and it is handed to every item row.
     */
    private var shopId: Int = -1
    /**
     * Coupons loaded for the active shop; buildSourceItems marks a coupon row as active only when
     * its couponId is in this list.
     */
    private var coupons: List<Coupon> = listOf()
    /**
     * Replays the latest raw item list, so a trackScreen call made after the first load gets
     * counts at once, and one made earlier waits for it.
     */
    private val itemsSubject: BehaviorSubject<List<ShoppingListItem>> = BehaviorSubject.create()

    private val hintsUseCase: ShoppingListHintsUseCase
    /**
     * Header and item rows from the last reload, or as changed by onListItemEditOpen; it never
     * holds search suggestions or the footer rows.
     */
    private var sourceItems: List<BaseDataSourceItem<*>> = ArrayList()

    private val itemComparator: Comparator<ShoppingListItem>

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var benefitsDataSource: BenefitsDataSource

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var categoryMappingDataSource: CategoryMappingDataSource

    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    @Inject
    lateinit var shoppingListTypeAheadDataSource: ShoppingListTypeAheadDataSource

    @Inject
    lateinit var preferencesDataSource: GlobalPreferencesDataSource

    @Inject
    lateinit var hintsMapper: HintsMapper

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var sdk: Sdk

    init {
        // Must run first: hintsMapper is lateinit and is read on the next line.
        ShoppingListInjector.shoppingListComponent.inject(this)

        hintsUseCase = ShoppingListHintsUseCase(view, hintsMapper, compositeDisposable)

        // Wraps compareByCategorySortOrder so sortedWith in reloadItems orders items by the sort
        // order of their display category.
        itemComparator = Comparator(this::compareByCategorySortOrder)
    }

    /**
     * Mutates the items in place and returns the same list. Every done item gets DONE_CATEGORY_ID,
     * so finished items share one header whatever their real category; open items keep categoryId.
     */
    private object DisplayCategoryAssigner : Function<List<ShoppingListItem>, List<ShoppingListItem>> {
        override fun apply(items: List<ShoppingListItem>): List<ShoppingListItem> {
            items.forEach {
                val isDoneSection = it.section == ShoppingListSection.DONE_PRODUCTS
                it.displayCategoryId = if (isDoneSection) DONE_CATEGORY_ID else it.categoryId
            }
            return items
        }
    }

    /**
     * subList returns a view of the first MAX_ITEM_COUNT rows rather than a new list; shorter
     * lists pass through unchanged.
     */
    private object ListTruncator : Function<List<BaseDataSourceItem<*>>, List<BaseDataSourceItem<*>>> {
        override fun apply(items: List<BaseDataSourceItem<*>>): List<BaseDataSourceItem<*>> {
            return if (items.size > MAX_ITEM_COUNT) items.subList(0, MAX_ITEM_COUNT) else items
        }
    }

    override val compositeDisposable: CompositeDisposable
        get() = disposables

    /**
     * Provide logic to transform [ShoppingListItem] into [BaseDataSourceItem]s.
     */
    private fun sourceItemsMapper(): (List<ShoppingListItem>) -> List<BaseDataSourceItem<*>> {
        // Adapts buildSourceItems to a function value for use in a map step of reloadItems.
        return { items: List<ShoppingListItem> -> buildSourceItems(items) }
    }

    /**
     * Builds the list items, with a section header before the items of each category.
     */
    private fun buildSourceItems(items: List<ShoppingListItem>): ArrayList<BaseDataSourceItem<*>> {
        val dataSourceItems = ArrayList<BaseDataSourceItem<*>>()
        // A header is emitted only when displayCategoryId differs from the previous item's, so the
        // input must already be grouped: categories 3,3,5 give two headers, but 3,5,3 would give
        // three.
        var currentCategoryId = -1 // initially, only set once the first header has been added.

        items.forEach { item ->
            // add section header items
            if (item.displayCategoryId != currentCategoryId) {
                currentCategoryId = item.displayCategoryId
                // Categories missing from the mapping get a header with an empty label.
                val categoryLabel = categoryMappingDataSource.categoryMapping[currentCategoryId]
                    ?.name.orEmpty()
                val shoppingListSectionHeader = ShoppingListSectionHeader(currentCategoryId, categoryLabel)
                val headerItem = ShoppingListSectionHeaderSourceItem(shoppingListSectionHeader, this)
                dataSourceItems.add(headerItem)
            }

            val isCouponItem = item.type == ShoppingListItemType.COUPON
            // Non-coupon items are never active; with an empty coupons list, which is the result
            // when there is no shop or no coupon items, every coupon row is inactive.
            val isActiveCoupon = isCouponItem && coupons.any { coupon -> coupon.id == item.couponId }
            dataSourceItems.add(ShoppingListItemSwipeSourceItem(item, shopId, isActiveCoupon, this))
        }

        return dataSourceItems
    }

    /**
     * Moves the item from the open section to the done section and back.
     */
    private fun toggleDoneSection(item: ShoppingListItem) {
        // Only OPEN_PRODUCTS moves to done; every other section, DONE_PRODUCTS included, goes back
        // to open.
        val newSection = when (item.section) {
            ShoppingListSection.OPEN_PRODUCTS -> ShoppingListSection.DONE_PRODUCTS
            else -> ShoppingListSection.OPEN_PRODUCTS
        }

        applyItemUpdate(item, updateSection = newSection)
    }

    override fun hasMoreContent() = false
    /**
     * Nothing is shown until the coupon load in loadCoupons succeeds or fails, since both paths
     * call reloadItems.
     */
    override fun init() {
        loadCoupons()
    }

    override fun setHasMoreContent(hasMoreContent: Boolean) = Unit
    override fun shutdown() {
        dispose()
    }

    private fun checkNewScannedItems() {
        // No onError handler is given here. Because this runs on every combined list emission,
        // each emission schedules its own delayed check.
        shoppingListDataSource.shoppingListHasNewScannedItems()
            .delay(SKIP_SCANNED_ITEMS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onSuccess = {
                handleNewScannedItems(it)
            }
        ).addTo(compositeDisposable)
    }

    private fun handleNewScannedItems(it: Boolean) {
        if (it) {
            view.showNewScannedItems()
        }
    }

    private fun deleteItem(item: ShoppingListItem) {
        analyticsManager.trackEvent(
            Event.BUTTON_TAP,
            *ATIDimensionHelper.itemDeletedFromShoppingListDimension(Page.SHOPPING_LIST, item.name)
        )
        subscribeToCompletable(shoppingListDataSource.removeShoppingListItem(item.uniqueId))
    }

    private fun reloadItems() {
        // Pipeline: publish raw items for trackScreen, assign display categories, report the count
        // on the main thread, sort and build rows on the io scheduler, then store the rows and
        // check hints on the main thread. Nothing runs until the combineLatest below subscribes.
        val sourceItems = shoppingListDataSource.getAllItems()
            .doOnNext { itemsSubject.onNext(it) }
            .map(DisplayCategoryAssigner)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext { view.showShoppingListCount(it.size) }
            .observeOn(Schedulers.io())
            .map { it.sortedWith(itemComparator) }
            .map(sourceItemsMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext {
                // Keeps the built rows for share, section delete and edit toggling; search results
                // never reach this field.
                this.sourceItems = it

                // Counts item rows only, skipping section headers, before passing the count to the
                // hints check.
                val shoppingListSwipeItemCount = it.count { item -> item is ShoppingListItemSwipeSourceItem }

                hintsUseCase.checkForHints(shoppingListSwipeItemCount)
            }

        // One suggestion list per search term, capped at MAX_ITEM_COUNT rows.
        val searchItems = typeAheadResults(view.observeSearchTerm())
            .map(ListTruncator)

        // combineLatest emits only after both streams have emitted once, so the list stays hidden
        // until the view's search term stream produces a first value. An empty suggestion list
        // shows the shopping rows without scrolling to the top; any suggestions replace them and
        // request a scroll to the top.
        val disposable = Observable.combineLatest(searchItems, sourceItems,
            BiFunction { searchItems: List<BaseDataSourceItem<*>>, items: List<BaseDataSourceItem<*>> ->
                if (searchItems.isEmpty()) {
                    view.requestScrollToTop(false)
                    items
                } else {
                    view.requestScrollToTop(true)
                    searchItems
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe {
                showItems(it)
                // Runs after every combined emission, including ones caused by typing in the
                // search field.
                checkNewScannedItems()
        }
        add(disposable)
    }

    /**
     * Subscribes to a data source change and registers it so shutdown can cancel it; the presenter
     * changes no local state here.
     */
    private fun subscribeToCompletable(completable: Completable) {
        add(
            completable.observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    /**
     * The disclaimer and footer are appended only to a non-empty list; an empty list shows the
     * empty state instead.
     */
    private fun showItems(items: List<BaseDataSourceItem<*>>) {
        if (items.isNotEmpty()) {
            val listWithFooter = items.toMutableList()
            listWithFooter.add(ShoppingListDisclaimerSourceItem(R.string.ShoppingList_Disclaimer))
            listWithFooter.add(ShoppingListFooterSourceItem())

            view.setData(listWithFooter)

            val lastAddedItemName = lastAddedItemName
            if (lastAddedItemName != null) {
                // The index is taken from the list including headers and footer, so it matches the
                // row position the view receives; the first row with a matching name wins.
                val position = listWithFooter.indexOfFirst { (it.payload as? ShoppingListItem)?.name == lastAddedItemName }
                if (position >= 0) {
                    this.lastAddedItemName = null
                    view.scrollToPosition(position)
                }
            }
        } else {
            view.showEmptyState()
        }
    }

    /**
     * Trigger a call to load type ahead hints for every search change.
     */
    private fun typeAheadResults(
        searchTermObservable: Observable<String>,
    ): Observable<List<BaseDataSourceItem<*>>> {
        // concatMap handles search terms strictly in order, so a slow lookup delays later terms
        // rather than dropping them.
        return searchTermObservable.observeOn(Schedulers.io())
            .concatMap { searchTerm ->
                shoppingListTypeAheadDataSource.getTypeAheadFor(searchTerm).toObservable()
                    .map { items ->
                        items.map {
                            ShoppingListTypeAheadItem(it, this)
                        }
                    }
                    .map { items ->
                        items.toMutableList<BaseDataSourceItem<*>>().apply {
                            // show no result info item if there are no suggestions but a search text was entered
                            if (isEmpty() && !TextUtils.isEmpty(searchTerm)) {
                                add(
                                    StyleTextItem(
                                        text = context.getString(R.string.ShoppingList_Search_NoResults),
                                        style = R.style.Caption_2,
                                        matchParent = true,
                                        background = R.color.shoppingList_search_bg,
                                        theme = R.style.Theme_RALDETEC2020_Neutral,
                                        textColor = R.color.shoppingList_search_textColor
                                    )
                                )
                            }
                        }
                    }
            }
    }

    private fun loadCoupons() {
        // Order matters: expired coupons are removed first, and the map stores shopId as a side
        // effect before hasCouponsInShoppingList runs. With no active shop, DbShop.NoActiveShop()
        // supplies the shopId.
        val couponObservable = shoppingListDataSource.removeAllExpiredCoupons()
            .andThen(userDataSource.getActiveShop().defaultIfEmpty(DbShop.NoActiveShop()))
            .map { shopId = it.shopId }
            .ignoreElement()
            .andThen(shoppingListDataSource.hasCouponsInShoppingList())
            .flatMapObservable {
                // With no coupon items or no active shop, this emits an empty list. Otherwise
                // firstOrError takes one snapshot of the shop's coupons, so later coupon changes
                // do not update this screen.
                if (!it || shopId == -1) Observable.just(emptyList())
                else benefitsDataSource.observeCoupons(shopId).firstOrError().toObservable()
            }

        // Both outcomes end in reloadItems, so a failing coupon load still shows the list.
        compositeDisposable.add(
            couponObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { onCouponLoadError(it) },
                onNext = { onCouponsLoaded(it) },
            )
        )
    }

    /**
     * The error itself is dropped and coupons keep their previous value, which is empty on first
     * load.
     */
    private fun onCouponLoadError(it: Throwable) {
        reloadItems()
    }

    private fun onCouponsLoaded(couponList: List<Coupon>) {
        coupons = couponList
        reloadItems()
    }

    /**
     * The name is stored before the add starts, so the list emission caused by the add can scroll
     * to the new row.
     */
    override fun onAddClicked(shoppingListSearchItem: ShoppingListSearchItem) {
        lastAddedItemName = shoppingListSearchItem.name
        view.closeKeyboard()
        add(shoppingListDataSource.addSearchItemToShoppingList(shoppingListSearchItem).subscribe())
        view.showSearchItemAddedToList(shoppingListSearchItem)
        analyticsManager.trackEvent(
            Event.BUTTON_TAP,
            *ATIDimensionHelper.itemAddedToShoppingListDimension(Page.SHOPPING_LIST, shoppingListSearchItem.name)
        )
    }

    /**
     * Real categories are removed by category id in the data source. The done section has no
     * stored category, so its item ids are collected from the shown rows whose displayCategoryId
     * is DONE_CATEGORY_ID.
     */
    override fun onDeleteSection(displayCategoryId: Int) {
        if (displayCategoryId != DONE_CATEGORY_ID) {
            subscribeToCompletable(shoppingListDataSource.removeShoppingListItems(displayCategoryId))
        } else {
            val displayCategoryItemIds: MutableList<Long> = mutableListOf()

            sourceItems.forEach {
                if (it is ShoppingListItemSwipeSourceItem &&
                    it.payload.displayCategoryId == DONE_CATEGORY_ID
                ) {
                    displayCategoryItemIds.add(it.payload.id)
                }
            }

            subscribeToCompletable(shoppingListDataSource.removeShoppingListItems(displayCategoryItemIds))
        }
    }

    /**
     * An amount of 0.0 deletes the item with delete tracking; any other amount, for example 2.5,
     * updates quantity and unit together.
     */
    override fun onAmountChanged(shoppingListItem: ShoppingListItem, amount: Double, unit: String) {
        if (amount == 0.0) {
            deleteItem(shoppingListItem)
        } else {
            applyItemUpdate(shoppingListItem, updateQuantity = amount, updateUnit = unit)
        }
    }

    override fun onNameEdited(shoppingListItem: ShoppingListItem, name: String) {
        // An empty name is ignored, so the item keeps its old name.
        if (name.isNotEmpty()) {
            applyItemUpdate(shoppingListItem, updatedName = name)
        }
    }

    override fun onClickListItemEditName(shoppingListItem: ShoppingListItem) {
        view.showEditNameDialog(shoppingListItem)
    }

    override fun onClickListItemChangeAmount(shoppingListItem: ShoppingListItem) {
        view.showChangeAmountDialog(shoppingListItem)
    }

    override fun onClickSectionDelete(displayCategoryId: Int, categoryName: String) {
        view.showDeleteSectionDialog(displayCategoryId, categoryName)
    }

    override fun onSwipeLeft(shoppingListItem: ShoppingListItem) {
        deleteItem(shoppingListItem)
    }

    override fun onSwipeRight(shoppingListItem: ShoppingListItem) {
        toggleDoneSection(shoppingListItem)
    }

    override fun onShareShoppingListClicked() {
        // Built from sourceItems, so what is shared is the shopping list without search
        // suggestions, disclaimer or footer.
        val plainTextList = createPlainTextShoppingList(sourceItems)
        if (plainTextList.isNotEmpty()) {
            view.shareShoppingList(plainTextList)
        }
    }

    private fun applyItemUpdate(
        item: ShoppingListItem,
        updatedName: String? = null,
        updateSection: ShoppingListSection? = null,
        updateQuantity: Double? = null,
        updateUnit: String? = null,
    ) {
        // Only arguments that are not null are copied onto the update; every other field keeps its
        // default from ShoppingListItemUpdate.
        ShoppingListItemUpdate(item.uniqueId).apply {
            updatedName?.let { this.updatedName = it }
            updateSection?.let { this.updateSection = it }
            updateQuantity?.let { this.updatedQuantity = it }
            updateUnit?.let { this.updatedUnit = it }
        }.also {
            subscribeToCompletable(shoppingListDataSource.updateShoppingListItem(it))
        }
    }

    /**
     * Unknown categories sort as scrapPrio. For example, sort order 3 against an unmapped category
     * gives 3 - 14 = -11, so the mapped item comes first. Done items use DONE_CATEGORY_ID as their
     * key and fall back to scrapPrio if the mapping lacks it.
     */
    private fun compareByCategorySortOrder(a: ShoppingListItem, b: ShoppingListItem): Int {
        val categoryMapping = categoryMappingDataSource.categoryMapping
        val sortOrderA = categoryMapping[a.displayCategoryId]?.sortOrder ?: scrapPrio
        val sortOrderB = categoryMapping[b.displayCategoryId]?.sortOrder ?: scrapPrio
        return sortOrderA - sortOrderB
    }

    override fun onBarcodeClickedListener() {
        view.showBarcodeScanner()
    }

    /**
     * andThen stores the name as a type-ahead suggestion only after the item was added
     * successfully.
     */
    override fun addGenericShoppingListItem(name: String) {
        lastAddedItemName = name
        view.closeKeyboard()
        analyticsManager.trackEvent(
            Event.BUTTON_TAP,
            *ATIDimensionHelper.itemAddedToShoppingListDimension(Page.SHOPPING_LIST, name)
        )

        val searchItem = ShoppingListSearchItem(name, LIST)
        add(
            shoppingListDataSource.addSearchItemToShoppingList(searchItem)
                .andThen(shoppingListTypeAheadDataSource.addGenericTypeAhead(name))
                .subscribe()
        )

        view.showSearchItemAddedToList(searchItem)
    }

    override fun onLoadMore() = Unit
    override fun onReload() = Unit

    override fun onListItemOfferClick(shoppingListItem: ShoppingListItem) {
        // A missing offer id is passed on as 0; the same holds for the coupon id below.
        view.navigateToOffer(shoppingListItem.offerId ?: 0)
    }

    override fun onListItemCouponClick(shoppingListItem: ShoppingListItem) {
        view.navigateToCoupon(shoppingListItem.couponId ?: 0)
    }

    /**
     * Rebuilds the row list so that rows in edit mode return to default as new objects and the
     * selected row enters edit mode. The EDIT check comes first, so selecting a row that is
     * already being edited closes it instead.
     */
    override fun onListItemEditOpen(shoppingListItemSwipeSourceItem: ShoppingListItemSwipeSourceItem) {
        val items: MutableList<BaseDataSourceItem<*>> = mutableListOf()

        sourceItems.forEach {
            when {
                it !is ShoppingListItemSwipeSourceItem -> items.add(it)
                it.viewState == ViewState.EDIT -> {
                    // items still in edit mode are replaced by a new item in the default state
                    items.add(ShoppingListItemSwipeSourceItem(it.payload, shopId, it.isActiveCoupon, this, ViewState.DEFAULT))
                }
                // open the edit mode for the selected item
                it.payload.uniqueId == shoppingListItemSwipeSourceItem.payload.uniqueId -> {
                    it.viewState = ViewState.EDIT
                    items.add(it)
                }
                else -> items.add(it)
            }
        }

        // refresh list
        showItems(items)
        // Assigned after showItems, so later share or delete actions see the new edit states; the
        // next reload replaces these rows with freshly built ones in default state.
        sourceItems = items

        // move the item into view if it is only partially visible
        view.movePartiallyVisibleItemIntoView(shoppingListItemSwipeSourceItem)
    }

    /**
     * Changes the state of the matching row in place without redrawing, so the view is expected to
     * have closed the row itself.
     */
    override fun onListItemEditClose(shoppingListItem: ShoppingListItem) {
        for (sourceItem in sourceItems) {
            if (sourceItem is ShoppingListItemSwipeSourceItem && sourceItem.payload.uniqueId == shoppingListItem.uniqueId) {
                sourceItem.viewState = ViewState.DEFAULT
                break
            }
        }
    }

    override fun trackEvent(event: Event, vararg dimension: Dimension) {
        analyticsManager.trackEvent(event, *dimension)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // The subscription stays active, so every later item list emission sends another screen
        // event with updated counts, and each trackScreen call adds one more subscription.
        val disposable = itemsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            val itemCount = it.size
            val couponCount = it.filter { item -> item.type == ShoppingListItemType.COUPON }.size
            val offerCount = it.filter { item -> item.type == ShoppingListItemType.OFFER }.size

            val customDimensions = arrayOf(
                ATIDimensionHelper.createAtiScreenCustomDimension(1, Dimension.Name.AMOUNT_OF_ALL_ITEMS, itemCount),
                ATIDimensionHelper.createAtiScreenCustomDimension(2, Dimension.Name.AMOUNT_OF_ALL_OFFERS, offerCount),
                ATIDimensionHelper.createAtiScreenCustomDimension(3, Dimension.Name.AMOUNT_OF_ALL_COUPONS, couponCount),
            )
            analyticsManager.trackScreen(page, *customDimensions)
        }
        add(disposable)
    }
}
