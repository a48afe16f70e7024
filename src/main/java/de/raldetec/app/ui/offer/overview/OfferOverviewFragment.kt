/*
 * Shows offers in an endless recycler list driven by an OfferOverviewPresenter, forwarding reloads
 * and screen tracking to it. The presenter answers through the view contract to update the
 * shopping-list badge, open the catalog, confirm added offers or replace the list with an empty
 * state. The badge button comes from the options menu and is rebuilt on each menu preparation.
 */
package de.raldetec.app.ui.offer.overview

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.ui.common.EmptyStateView
import de.raldetec.app.ui.common.EndlessRecyclerFragment
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem
import de.raldetec.app.ui.offer.catalog.CatalogFragment
import de.raldetec.app.ui.shoppinglist.mvp.initShoppingListCountView
import de.raldetec.app.ui.widget.AddToShoppingListButton
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.sdk.model.Offer

import raldetec.digital.app.recyclerview.BaseDataSourceItem

import javax.inject.Inject

open class OfferOverviewFragment : EndlessRecyclerFragment<OfferOverviewContract.Presenter>(), OfferOverviewContract.View, EmptyStateView.OnReloadListener {

    @Inject lateinit var settingsDataSource: SettingsDataSource

    private var shoppingListButton: AddToShoppingListButton? = null

    /**
     * Injection runs at construction, so settingsDataSource is set before any lifecycle callback
     * reads it.
     */
    init {
        BaseApplication.getDataComponent().inject(this)
    }

    /**
     * Needs an attached fragment, since requireContext throws otherwise.
     */
    override fun createPresenter() = OfferOverviewPresenter(requireContext(), this)

    override fun setIsLoading(isLoading: Boolean) {
        super.setIsLoading(isLoading)
    }

    fun startShopsActivity() {
        startActivity(SubActivity.getNavigationIntent(context, R.string.host_sub_shops))
    }

    override fun onReload() {
        presenter?.onReload()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.view_shopping_list_count, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Replaces the button reference on every menu preparation, passing whether the
        // shopping-list feature is supported.
        shoppingListButton = initShoppingListCountView(menu, requireContext(), settingsDataSource.isFeatureSupported(Feature.ShoppingList))
    }

    override fun onResume() {
        super.onResume()
        presenter?.trackScreen(Page.BENEFITS_OFFERS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the menu callbacks never run, the count button stays null and
        // showShoppingListCount does nothing.
        setHasOptionsMenu(true)
    }

    override fun showShoppingListCount(amount: Int) {
        shoppingListButton?.count = amount
    }

    override fun navigateToOfferDetail(offerId: Int) {}

    override fun navigateToCatalog(shopIln: String) {
        startActivity(CatalogFragment.getSubActivityNavigationIntent(requireContext(), shopIln))
    }

    /**
     * Only shows a confirmation snackbar anchored to the recycler view, with the offer title
     * formatted into the message.
     */
    override fun addOfferToShoppingList(offer: Offer) {
        BaseSnackBar.createSnackBarDone(requireContext(),
            recyclerView,
            getString(R.string.ShoppingList_Search_FeedbackItemAdded, offer.title),
            "", null, -1, true
        ).show()
    }

    override fun showEmptyState(reason: OfferOverviewContract.Reason) {
        val context = this.context
        // Returns early when detached, leaving the current list untouched.
        if (context == null) return
        val data = ArrayList<BaseDataSourceItem<*>>(1)

        val emptyStateFactory = EmptyStateFactory(this.resources)
        // The when covers both reasons; only the no-shop state gets a button, which opens the
        // shops screen.
        val emptyState = when(reason){
            OfferOverviewContract.Reason.NO_SHOP ->
                emptyStateFactory.getNoShopEmptyState { startShopsActivity() }
            OfferOverviewContract.Reason.NO_OFFERS ->
                emptyStateFactory.getNoOffersEmptyState()
        }
        data.add(EmptyStateDataSourceItem(emptyState, this))

        // The single empty-state item replaces the list contents, then the loading indicator is
        // turned off.
        setData(data)
        setIsLoading(false)
    }
}
