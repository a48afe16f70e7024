/*
 * Shows the shopping list as a RecyclerView screen and acts as the View half of an MVP pair,
 * passing user actions to ShoppingListPresenter and carrying out the presenter's display and
 * navigation requests. The search field drives three flows: text changes toggle the clear button,
 * editor actions add a generic item, and observeSearchTerm exposes the text stream to the
 * presenter. Left and right swipes on list rows go through ShoppingListSwipeItemTouchHelper to the
 * presenter. A one-shot flag set by requestScrollToTop is consumed by an adapter observer on the
 * next insert or move. Dialog blur subscriptions are collected in disposables and cleared, with
 * presenter shutdown, in onDestroyView.
 */
package raldetec.digital.app.ui.shoppinglist

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigateToActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges

import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.BaseRecyclerFragment
import de.raldetec.app.ui.common.extensions.setStatusBarPrimary
import de.raldetec.app.ui.common.items.EmptyStateContainer
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog
import de.raldetec.app.util.UriGenerator
import de.raldetec.app.util.ViewUtils
import de.raldetec.app.util.alignUnderStatusBar
import de.raldetec.util.CoreUtils
import de.raldetec.util.IntentUtils

import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.shoppinglist.databinding.FragmentShoppingListBinding
import raldetec.digital.app.ui.shoppinglist.dialog.ConfirmationDialog
import raldetec.digital.app.ui.shoppinglist.dialog.EditNameDialog
import raldetec.digital.app.ui.shoppinglist.dialog.QuantityPickerDialog
import raldetec.digital.app.ui.shoppinglist.items.ShoppingListItemSwipeSourceItem
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListEmptyViewViewHolder
import raldetec.digital.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder
import raldetec.digital.app.util.BlurUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

class ShoppingListFragment : BaseRecyclerFragment<ShoppingListContract.Presenter>(), ShoppingListContract.View, ShoppingListSwipeItemTouchHelper.ShoppingListItemTouchHelperListener {

    /**
     * Each assignment enables or disables the share toolbar item's view; the safe call skips the
     * update when that view is not found, and the initial false does not run the callback.
     */
    private var enableShare by Delegates.observable(false) { _, _, value ->
        binding.shoppingListToolbar.findViewById<View>(R.id.menuItemShare)?.isEnabled = value
    }

    /**
     * One-shot flag: set through requestScrollToTop and reset to false by the adapter observer
     * after it scrolls to position 0.
     */
    private var scrollToTopRequested: Boolean = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        // binding is lateinit, so this must run before anything else that touches binding.
        binding = FragmentShoppingListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    private lateinit var binding: FragmentShoppingListBinding
    /**
     * Holds the disposables returned when dialogs are shown blurred; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun createPresenter() = ShoppingListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: android.view.View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        setStatusBarPrimary()
        view.alignUnderStatusBar()
        setupToolbar()
        // Drag directions are 0, so rows can only be swiped left or right, never dragged.
        val itemTouchHelper = ShoppingListSwipeItemTouchHelper(
            0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            this
        )
        val helper = ItemTouchHelper(itemTouchHelper)
        helper.attachToRecyclerView(recyclerView)

        // Hides the clear button while the search text is empty and shows it otherwise.
        presenter.add(observeSearchTerm().subscribe { searchTerm ->
            binding.closeSearchButton.visibility = if (searchTerm.isEmpty()) View.GONE else View.VISIBLE
        })

        // Clearing the text also emits an empty search term, which hides this button again.
        binding.closeSearchButton.setOnClickListener {
            binding.shoppingListAddEt.setText("")
        }

        binding.barcodeScannerButton.setOnClickListener {
            presenter.onBarcodeClickedListener()
        }

        registerScrollObserver()

        binding.shoppingListAddEt.setOnFocusChangeListener { _, hasFocus ->
            binding.underline.setBackgroundColor(ContextCompat.getColor(requireContext(), if (hasFocus) R.color.shoppingList_search_underline_focus else R.color.grey_dark))
        }

        // Adds the typed text as a generic item on the search or done IME action, or on an Enter
        // key-down; empty text adds nothing.
        presenter.add(binding.shoppingListAddEt.editorActionEvents()
            .subscribe {
                val actionId = it.actionId
                val keyEvent = it.keyEvent
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN
                ) {
                    if (binding.shoppingListAddEt.text?.isNotEmpty() == true) {
                        presenter.addGenericShoppingListItem(binding.shoppingListAddEt.text.toString())
                    }
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuItemShare -> {
                presenter.onShareShoppingListClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.share, menu)
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen(Page.SHOPPING_LIST)
    }

    /**
     * The empty-state button navigates to a URI built from the host_main host, the benefits path
     * and the offers host.
     */
    override fun generateNoContentItem(): EmptyStateDataSourceItem {
        val emptyStateContainer = EmptyStateContainer().apply {
            clazz = ShoppingListEmptyViewViewHolder::class.java
            buttonClickListener = EmptyStateContainer.OnButtonClickListener {
                findNavController().navigate(UriGenerator.buildUri(requireContext(), R.string.host_main, getString(R.string.path_benefits), getString(R.string.host_offers)))
            }
        }
        return EmptyStateDataSourceItem(emptyStateContainer, null)
    }

    override fun onPause() {
        super.onPause()
        CoreUtils.hideKeyboard(view, context)
    }

    /**
     * Only swipe view holders are handled; any direction other than left or right is ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is ShoppingListItemSwipeViewHolder) {
            val item = viewHolder.shoppingListItem
            when (direction) {
                ItemTouchHelper.LEFT -> presenter.onSwipeLeft(item)
                ItemTouchHelper.RIGHT -> presenter.onSwipeRight(item)
            }
        }
    }

    override fun shareShoppingList(plainContent: String) {
        // The shared text is the header, a newline, the list content, a newline and the footer,
        // offered through a chooser.
        IntentUtils.makeShareIntent(getString(R.string.ShoppingList_Share_ListHeader_PlainText) + "\n" +
                plainContent + "\n" +
                getString(R.string.ShoppingList_Share_Footer_PlainText), getString(R.string.ShoppingList_Share_Subject))
            .let {
                startActivity(Intent.createChooser(it, getString(R.string.ShoppingList_Share_Action)))
            }
    }

    override fun showSearchItemAddedToList(shoppingListSearchItem: ShoppingListSearchItem) {
        // Clearing the field also emits an empty search term to the observers of
        // observeSearchTerm.
        binding.shoppingListAddEt.setText("")

        // The toast appears 300 ms later; if the view is already gone, nothing is posted and no
        // toast is shown.
        view?.postDelayed(
            { showAddedToast(getString(R.string.ShoppingList_Search_FeedbackItemAdded, shoppingListSearchItem.name), R.dimen.fourteen_grid_unit) },
            300L
        )
    }
    override fun observeSearchTerm(): Observable<String> {
        // RxBinding's textChanges emits the current text on subscribe and then every change; the
        // mapper turns each value into a String.
        return binding.shoppingListAddEt.textChanges().map(SearchTermMapper)
    }

    fun setupToolbar() {
        requireActivity().let {
            // Only an AppCompatActivity gets the binding's toolbar as its action bar, with the
            // title cleared.
            if (it is AppCompatActivity) {
                it.setSupportActionBar(binding.shoppingListToolbar)
                it.title = null
            }
        }
    }
    override fun requestScrollToTop(scroll: Boolean) {
        scrollToTopRequested = scroll
    }

    override fun scrollToPosition(position: Int) {
        // Posted, so the smooth scroll starts after the layout pass already queued on the view.
        view?.post {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun showNewScannedItems() {
        showAddedToast(getString(R.string.BarcodeScanner_AddedToShoppinglist), R.dimen.fourteen_grid_unit)
    }

    override fun navigateToCoupon(couponId: Int) {
        // The deep link carries the coupon id, the opened-from marker and the full resource name
        // of the theme as a themeId query parameter.
        val couponIntent = UriGenerator.getUriBuilder(requireContext(), R.string.host_coupon_detail)
            .appendQueryParameter(requireContext().getString(R.string.query_item_id), couponId.toString())
            .appendQueryParameter(
                requireContext().getString(R.string.query_opened_from),
                OpenedFrom.SHOPPINGLIST.customVar
            )
            .appendQueryParameter("themeId", requireContext().resources.getResourceName(R.style.Theme_RALDETEC2020_OnWhite))
            .build()
        findNavController().navigateToActivity(couponIntent)
    }

    override fun navigateToOffer(offerId: Int) {
        Intent(Intent.ACTION_VIEW).apply {
            data = UriDestination.Offers(requireContext()).offerDetailUri(offerId)
            // Setting the package limits intent resolution to activities in this app's own
            // package.
            `package` = requireContext().packageName
        }.let {
            startActivity(it)
        }
    }

    /**
     * The observer runs on inserts and moves only, so a pending scroll request waits for one of
     * those events.
     */
    private fun registerScrollObserver() {
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                checkScrollToTop()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                checkScrollToTop()
            }

            private fun checkScrollToTop() {
                if (scrollToTopRequested) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                    scrollToTopRequested = false
                }
            }
        }
        // If the adapter is still null here, no observer is registered and scroll requests are
        // never consumed.
        recyclerView.adapter?.registerAdapterDataObserver(observer)
    }

    override fun showChooseOtherShopDialog(chooseOtherShopResult: ChooseOtherShopUseCase.ChooseOtherShopResult) {
        val nearestShop = chooseOtherShopResult.nearestShop
        // No dialog is shown when the result has no nearest shop.
        val chooseOtherShopDialog = if (nearestShop != null) {
            ChooseOtherShopDialog.newInstance(nearestShop, chooseOtherShopResult.distanceToShop)
        } else null

        if (chooseOtherShopDialog != null) {
            ViewUtils.showDialog(requireActivity(), chooseOtherShopDialog)
        }
    }

    override fun showShoppingListCount(amount: Int) {
        // For example, 0 items disables sharing and 3 items enables it.
        enableShare = amount > 0
    }

    /**
     * The listener forwards the new name together with the original item, so the presenter knows
     * which entry to rename.
     */
    override fun showEditNameDialog(shoppingListItem: ShoppingListItem) {
        val dialog = EditNameDialog.newInstance(shoppingListItem.name)
        dialog.onNameEditedListener = (object : EditNameDialog.OnNameEditedListener {
            override fun onNameEdited(name: String) {
                presenter.onNameEdited(shoppingListItem, name)
            }
        })
        // The disposable from the blurred display is kept so onDestroyView can clear it.
        BlurUtils.blurActivityForDialog(requireActivity(), dialog).addTo(disposables)
    }

    /**
     * The picker starts from the item's current quantity and unit; the edited values go back to
     * the presenter with the same item.
     */
    override fun showChangeAmountDialog(shoppingListItem: ShoppingListItem) {
        val dialog = QuantityPickerDialog.newInstance(shoppingListItem.quantity, shoppingListItem.unit)
        dialog.onAmountChangedListener = (object : QuantityPickerDialog.OnAmountChangedListener {
            override fun onAmountChanged(quantity: Double, unit: String) {
                presenter.onAmountChanged(shoppingListItem, quantity, unit)
            }
        })
        BlurUtils.blurActivityForDialog(requireActivity(), dialog).addTo(disposables)
    }

    private fun showAddedToast(text: String?, additionalMarginBottomDimen: Int) {
        // The fragment root is passed only for layout parameters (attach is false); requireView
        // throws if the view has been destroyed.
        val layout = layoutInflater.inflate(R.layout.toast_added_to_shopping_list, requireView() as ViewGroup, false)
        layout.findViewById<TextView>(R.id.text).text = text

        val toast = Toast(requireContext())
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        // Anchored at the bottom, raised by the pixel size of the given dimension resource.
        toast.setGravity(
            Gravity.BOTTOM,
            0,
            resources.getDimensionPixelSize(additionalMarginBottomDimen)
        )
        toast.show()
    }

    override fun closeKeyboard() {
        CoreUtils.hideKeyboard(view, context, false)
    }

    override fun onDestroyView() {
        // Disposables are cleared and the presenter is shut down before the base class tears down
        // the view.
        disposables.clear()
        presenter.shutdown()
        super.onDestroyView()
    }

    /**
     * @param detailSourceItem The detail item that was attached to the ShoppingListItem and should be moved into view now.
     */
    override fun movePartiallyVisibleItemIntoView(detailSourceItem: ShoppingListItemSwipeSourceItem) {
        // only adjust when the list holds more than three items
        if (adapter.dataSource.size > 3) {
            // Runs after KEYBOARD_COLLAPSE_DURATION, so the layout has settled once the keyboard
            // is gone.
            Handler(Looper.getMainLooper()).postDelayed({
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // layout was calculated and found the last item to be partial visible, so now we move it fully into view
                val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
                // For example, if the last visible position is 7, items 5 and 6 are compared with
                // detailSourceItem by uniqueId, and the view at position 7 is brought onto the
                // screen.
                val lastVisibleItem = adapter.dataSource[lastVisibleItemIndex - 2]
                val partialVisibleItem = adapter.dataSource[lastVisibleItemIndex - 1]
                val isSearchItem = lastVisibleItem is ShoppingListItemSwipeSourceItem && detailSourceItem.payload.uniqueId == lastVisibleItem.payload.uniqueId
                val isDetailItem = partialVisibleItem is ShoppingListItemSwipeSourceItem && detailSourceItem.payload.uniqueId == partialVisibleItem.payload.uniqueId

                // If neither neighbour matches the given item, the list is left as it is.
                if (isSearchItem || isDetailItem) {
                    val partialView = layoutManager.findViewByPosition(lastVisibleItemIndex)
                    if (partialView != null) {
                        val itemRect = Rect(0, 0, partialView.width, partialView.height)
                        // let RecyclerView itself perform the adjustment
                        layoutManager.requestChildRectangleOnScreen(recyclerView, partialView, itemRect, false)
                    }
                }
            }, KEYBOARD_COLLAPSE_DURATION)
        }
    }

    override fun showDeleteSectionDialog(categoryId: Int, categoryName: String) {
        val title = getString(R.string.ShoppingList_ConfirmCategoryDeletion_Title)
        // A categoryId of 999 selects the message without the category name; any other id inserts
        // categoryName into the message.
        val message = if (categoryId == 999) getString(R.string.ShoppingList_ConfirmDoneCategoryDeletion_Message) else getString(R.string.ShoppingList_ConfirmCategoryDeletion_Message, categoryName)
        val dialog = ConfirmationDialog.newInstance(title, message)
        dialog.onConfirmedListener = (object : ConfirmationDialog.OnConfirmedListener {
            // A cancelled dialog reports false, and then nothing is deleted.
            override fun onConfirmed(confirmed: Boolean) {
                if (confirmed) {
                    presenter.onDeleteSection(categoryId)
                }
            }
        })

        BlurUtils.blurActivityForDialog(requireActivity(), dialog).addTo(disposables)
    }

    override fun showBarcodeScanner() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_shoppingListFragment_to_ShoppingListScannerFragment))
    }

    /**
     * Nothing happens until the Completable is subscribed; it waits one second on a new thread and
     * then shows the tooltip on the main thread, so any exception thrown while placing it reaches
     * the subscriber as an error.
     */
    override fun showTooltip(tooltip: Hint<*>): Completable {
        return Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showTooltipOnItem(tooltip)
            }.ignoreElements()
    }

    private fun showTooltipOnItem(tooltip: Hint<*>) {
        // Without a LinearLayoutManager both lookups throw, which fails the Completable returned
        // by showTooltip.
        val firstVisibleItem = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: throw NullPointerException("No layoutmanager attached")
        val lastVisibleItem = (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
            ?: throw NullPointerException("No layoutmanager attached")
        // Takes the first completely visible position whose view type is a swipe row; if none is
        // found, it throws instead of showing the tooltip.
        val shoppingListItemPosition = (firstVisibleItem..lastVisibleItem).firstOrNull {
            adapter.getItemViewTypeClass(it) == ShoppingListItemSwipeViewHolder::class.java
        } ?: throw NullPointerException("Found no suitable items in adapter")
        val shoppingListItemView = binding.recyclerView.layoutManager?.findViewByPosition(shoppingListItemPosition)
            ?: throw NullPointerException("Found no suitable view to highlight")

        ShoppingListTooltipOverlay.show(requireActivity(), shoppingListItemView, tooltip)
    }

    companion object {
        /**
         * Delay in milliseconds before movePartiallyVisibleItemIntoView measures the list.
         */
        private const val KEYBOARD_COLLAPSE_DURATION = 300L
    }
}
