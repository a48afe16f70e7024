/*
 * The screen's contract is split into a View that the presenter drives and a Presenter that the
 * view and its rows call back into. Presenter also extends the presenters of the item, section
 * header and type-ahead view holders, so a single object receives the callbacks of all three row
 * types as well as the screen's own events. ShoppingListHintsView is a separate interface that
 * View extends, so code typed against it sees only the dialog and tooltip methods.
 */
package raldetec.digital.app.ui.shoppinglist

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListItemSwipeSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListSectionHeaderViewHolder
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListTypeAheadViewHolder

/**
 * The view and presenter sides of the shopping list screen.
 */
interface ShoppingListContract {

    /**
     * What the hints of the shopping list need from the screen.
     */
    interface ShoppingListHintsView {
        /**
         * Receives the whole result object of ChooseOtherShopUseCase rather than fields taken out
         * of it.
         */
        fun showChooseOtherShopDialog(chooseOtherShopResult: ChooseOtherShopUseCase.ChooseOtherShopResult)

        /**
         * Completes once the tooltip is shown.
         */
        fun showTooltip(tooltip: Hint<*>): Completable
    }

    interface View : MvpRecyclerView, ShoppingListHintsView {
        /**
         * The text typed into the search field, as it changes.
         */
        fun observeSearchTerm(): Observable<String>

        fun showShoppingListCount(amount: Int)
        fun showNewScannedItems()
        fun showSearchItemAddedToList(shoppingListSearchItem: ShoppingListSearchItem)
        /**
         * Takes a flag rather than always scrolling; the caller passes the decision in.
         */
        fun requestScrollToTop(scroll: Boolean)
        /**
         * The position is an adapter position, so it has to match the list the view currently
         * shows.
         */
        fun scrollToPosition(position: Int)
        /**
         * Gets the row's source item, not a position, so the view has to find where that item
         * currently sits.
         */
        fun movePartiallyVisibleItemIntoView(detailSourceItem: ShoppingListItemSwipeSourceItem)
        fun closeKeyboard()
        fun showEditNameDialog(shoppingListItem: ShoppingListItem)
        fun showChangeAmountDialog(shoppingListItem: ShoppingListItem)
        /**
         * Receives the category id together with its display name; onDeleteSection in Presenter
         * likewise takes an Int id.
         */
        fun showDeleteSectionDialog(categoryId: Int, categoryName: String)
        fun shareShoppingList(plainContent: String)
        fun showBarcodeScanner()
        fun navigateToOffer(offerId: Int)
        fun navigateToCoupon(couponId: Int)
    }

    /**
     * Because of the view holder presenters it extends, rows of different types call into the same
     * object and share its state.
     */
    interface Presenter :
        MvPRecyclerPresenter,
        ShoppingListItemSwipeViewHolder.Presenter,
        ShoppingListSectionHeaderViewHolder.Presenter,
        ShoppingListTypeAheadViewHolder.Presenter {
        fun onDeleteSection(displayCategoryId: Int)
        /**
         * The amount is a Double paired with a free unit string, so fractional amounts such as 0.5
         * are accepted.
         */
        fun onAmountChanged(shoppingListItem: ShoppingListItem, amount: Double, unit: String)
        fun onNameEdited(shoppingListItem: ShoppingListItem, name: String)

        /**
         * Swiping left deletes the item, swiping right moves it between the open and done
         * sections.
         */
        fun onSwipeLeft(shoppingListItem: ShoppingListItem)
        fun onSwipeRight(shoppingListItem: ShoppingListItem)
        fun onShareShoppingListClicked()
        fun onBarcodeClickedListener()
        fun addGenericShoppingListItem(name: String)
        /**
         * The dimensions are a vararg, so an event can be tracked with none, one or several of
         * them.
         */
        fun trackEvent(event: Event, vararg dimension: Dimension)
        fun trackScreen(page: Page, vararg dimension: Dimension)
    }
}
