/*
 * Loads one offer by its assisted offerId together with the current user, marks whether it is
 * already on the shopping list, and exposes it to the screen through offer and loadingStatusState.
 * The status starts at Loading and moves to Success once the shopping list count arrives. It moves
 * to Error only when errorDataSource emits an error event, which init subscribes to. Stream
 * failures are passed to errorDataSource rather than setting the status directly. All Rx
 * subscriptions share compositeDisposable, which onCleared clears.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.database.entity.DbUser
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.edekaapi.offers.OfferMobileDto
import de.raldetec.sdk.util.OfferConverter

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.offers.navigation.OffersNavController

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class OfferDetailViewModel @AssistedInject constructor(
    @Assisted val offerId: Int,
    val offerDataSource: OfferDataSource,
    val errorDataSource: ErrorDataSource,
    val shoppingListDataSource: ShoppingListDataSource,
    val analyticsManager: AnalyticsManager,
    val userDataSource: UserDataSource,
    private val offersNavController: OffersNavController
) : ViewModel(), OfferDetail.ViewModel {

    val compositeDisposable = CompositeDisposable()
    /**
     * Stays -1 unless the loaded user has an active shop, and it is passed to the shopping list
     * toggle as is.
     */
    private var activeShopId: Int = -1

    override var offer: Offer? = null
    override val loadingStatusState: MutableState<LoadingStatus> = mutableStateOf(LoadingStatus.Loading)

    private fun showError(@Suppress("UNUSED_PARAMETER") container: ErrorDataSource.Container) {
        loadingStatusState.value = LoadingStatus.Error
    }

    private fun reportError(throwable: Throwable) {
        errorDataSource.errorOccurred(throwable)
    }

    /**
     * Runs on the main thread once both the offer and the user have arrived. The shop id is
     * captured before the offer is applied, so later toggles use it.
     */
    private fun onOfferLoaded(pair: Pair<OfferMobileDto, DbUser>) {
        val dto = pair.first
        pair.second.shops.activeShop?.let {
            activeShopId = it.shopId
        }

        applyOffer(dto)
    }

    private fun applyOffer(it: OfferMobileDto) {
        val offer = OfferConverter.convertToOffer(it)
        shoppingListDataSource.shoppingListCount(offer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                val inShoppingList = count > 0
                // offer is a plain field, so it is set before the status change that triggers
                // recomposition. A count of 0 gives false, and any positive count, such as 3,
                // gives true.
                this.offer = offer.copy(isInShoppingList = inShoppingList)
                loadingStatusState.value = LoadingStatus.Success
            }, { reportError(it) })
            .addTo(compositeDisposable)
    }

    override fun init() {
        loadOffer(offerId)

        errorDataSource.observeErrorOccurred()
            .filter { it.isError }
            .subscribeBy(onNext = ::showError)
            .addTo(compositeDisposable)
    }

    override fun loadOffer(offerId: Int) {
        loadingStatusState.value = LoadingStatus.Loading

        // zip emits only when both sources succeed, and firstOrError takes the user once. Either
        // failure goes to reportError, so the status stays Loading unless errorDataSource reports
        // an error event.
        Singles.zip(
            offerDataSource.getOfferById(offerId),
            userDataSource.observeUser().firstOrError()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::reportError,
                onSuccess = ::onOfferLoaded
            )
            .addTo(compositeDisposable)
    }

    override fun onChangeShoppingList(add: Boolean) {
        // Does nothing until an offer has been loaded.
        offer?.let { theOffer ->
            shoppingListDataSource
                .toggleOfferOnShoppingList(add, theOffer, activeShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { reportError(it) })
                .let(compositeDisposable::add)
        }
    }

    override fun onNavigationIconClicked() {
        offersNavController.onNavigationIconClicked()
    }

    override fun onReload() {
        offer = null
        loadOffer(offerId)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.OFFER_DETAIL)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
