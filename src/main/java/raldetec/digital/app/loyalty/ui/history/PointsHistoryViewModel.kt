/*
 * Drives the points history screen: it loads the user's points and pages of point transactions,
 * marks transactions that match a fetched receipt, and exposes the results as Compose state. init
 * must be called first because watching connectivity starts all loading: each online signal
 * refreshes the points and loads a page, and each offline signal switches to an offline state.
 * Each page first requests receipts and caches that Single, then requests transactions after it
 * and maps them to item data. isLoading, loadedCount and the receipt cursor fields are shared
 * between loadHistory and the callbacks it registers.
 */
package raldetec.digital.app.loyalty.ui.history

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.rest.NetworkException
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.Sdk
import de.raldetec.sdk.UserPointTransaction
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.loyalty.navigation.LoyaltyNavController
import raldetec.digital.app.loyalty.navigation.LoyaltyNavDestination
import raldetec.digital.app.loyalty.ui.history.PointsHistory.ViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PointsHistoryViewModel @Inject constructor(
    private val sdk: Sdk,
    private val context: Context,
    private val userDataSource: UserDataSource,
    private val analyticsManager: AnalyticsManager,
    private val navController: LoyaltyNavController,
    private val networkInfoDataSource: NetworkInfoDataSource
) : ViewModel(), PointsHistory.ViewModel {

    companion object {
        /**
         * Page size for both the transaction and the receipt requests.
         */
        const val HISTORY_LIMIT = 10
    }

    override val viewState: MutableState<ViewState> = mutableStateOf(ViewState.LoadingWithoutContent)
    /**
     * -1 means the points have not been loaded yet; onRetryLoadingClicked refetches the points
     * only while the value is below zero.
     */
    override val userPoints: MutableState<Int> = mutableStateOf(-1)
    override val historyItems: MutableState<List<PointsHistoryItemData>> = mutableStateOf(emptyList())

    private var isLoading: Boolean = false
    private var loadedCount: Int = 0
    private var userDisposable: Disposable? = null
    private var transactionsDisposable: Disposable? = null
    private var receiptsDisposable: Disposable? = null
    private var onlineDisposable: Disposable? = null
    /**
     * Built on each read, so onCleared disposes whichever subscriptions exist at that moment.
     */
    private val disposables get() = listOf(userDisposable, transactionsDisposable, onlineDisposable, receiptsDisposable)
    /**
     * Skip value for the next receipt request, moved to the absolute position of the latest
     * transaction that matched a receipt.
     */
    private var receiptIndex = 0
    private var receipts = listOf<Receipt>()
    /**
     * Skip value the current receipts list was requested with, so a position inside that list can
     * be turned into an absolute offset.
     */
    private var receiptsOffset = 0
    private var hasReceipt: Boolean = false

    override fun init() {
        observeOnlineState()
    }

    private fun observeOnlineState() {
        onlineDisposable?.dispose()
        // When the connection returns while an offline state is shown, the signal is held for one
        // second before reloading; all other values pass straight through.
        onlineDisposable = networkInfoDataSource.observeOnline()
            .delay { online -> if (online && viewState.value.showOffline) Observable.just(online).delay(1000, TimeUnit.MILLISECONDS) else Observable.just(online) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { online ->
                if (online) {
                    refreshUserPoints()
                    loadHistory()
                } else {
                    viewState.value = if (historyItems.value.isEmpty()) ViewState.OfflineWithoutContent else ViewState.OfflineWithContent
                }
            }
    }

    override fun onCleared() {
        disposables.forEach { it?.dispose() }
        super.onCleared()
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.LOYALTY_HISTORY)
    }

    override fun onNavigationIconClicked() {
        navController.onNavigationIconClicked()
    }

    override fun onReceiptClicked(receiptId: Int) {
        navController.onNavigate(LoyaltyNavDestination.Receipt(receiptId))
    }

    override fun onRetryLoadingClicked() {
        if (userPoints.value < 0) {
            refreshUserPoints()
        }

        loadHistory()
    }

    override fun loadHistory(byLazy: Boolean) {
        if (isLoading) return
        // A lazy call stops once a page added nothing, and also before the first page, because
        // both sides are then 0.
        if (byLazy && loadedCount == historyItems.value.size) return

        // The transaction fetch waits for this fetch, so the map below matches against the
        // receipts of this request. If it fails, the previous receipts are kept.
        receiptsDisposable?.dispose()
        // Captured before the request, so the offset stored on success is the skip this request
        // actually used.
        val receiptSkip = receiptIndex
        val receiptsRequest = loadOnlyAppReceipts(receiptSkip)
            .doOnSuccess { list ->
                receipts = list
                receiptsOffset = receiptSkip
            }
            .cache()
        // Subscribing here starts the receipt request at once; its errors are ignored because the
        // transaction chain below falls back on failure.
        receiptsDisposable = receiptsRequest
            .subscribe({ }, { })

        transactionsDisposable?.dispose()
        // The current list size is the transaction skip, e.g. with 20 items shown the request asks
        // for up to 10 transactions after the first 20.
        val skip = historyItems.value.size
        // receipts is read when this chain is built, so a failed receipt request falls back to the
        // list from the previous page.
        transactionsDisposable = receiptsRequest.onErrorReturnItem(receipts)
            .flatMap { loadTransactionPoints(skip) }
            .doOnSubscribe {
                isLoading = true
                viewState.value = if (historyItems.value.isEmpty()) ViewState.LoadingWithoutContent else ViewState.LoadingWithContent
            }
            .doFinally { clearLoadingFlag() }
            .map {
                // Each transaction is matched to the receipts by id, e.g. with receiptsOffset 10
                // and a match at index 3, receiptIndex becomes 13.
                it.map { transaction ->
                    hasReceipt = receipts.any { receipt -> receipt.id == transaction.receiptId }
                    if (hasReceipt) {
                        // the matched receipt's position becomes the offset for the next receipt fetch
                        receiptIndex = receiptsOffset + receipts.indexOfFirst { receipt -> receipt.id == transaction.receiptId }
                    }
                    PointsHistoryItemData.createFromUserPointTransaction(transaction, context, hasReceipt)
                }
            }
            .subscribeBy(onError = { handleError(it) }, onSuccess = { appendHistoryItems(it) })
    }

    private fun loadTransactionPoints(skip: Int): Single<List<UserPointTransaction>> {
        // Wraps the callback-based SDK call so it can be chained; the request is sent once for
        // each subscription.
        return Single.create { emitter -> requestTransactions(skip, emitter) }
    }

    private fun loadOnlyAppReceipts(skip: Int): Single<List<Receipt>> {
        return Single.create { emitter -> requestReceipts(skip, emitter) }
    }

    private fun requestTransactions(skip: Int, emitter: SingleEmitter<List<UserPointTransaction>>) {
        sdk.getUserPointTransactions(HISTORY_LIMIT, skip, object : Callback<List<UserPointTransaction>> {
            override fun onSuccess(data: List<UserPointTransaction>?) {
                // A null list is emitted as empty, so such a page appends nothing.
                emitter.onSuccess(data ?: listOf())
            }

            override fun onError(error: Throwable) {
                emitter.onError(error)
            }
        })
    }

    private fun requestReceipts(skip: Int, emitter: SingleEmitter<List<Receipt>>) {
        sdk.getReceipts(userDataSource.userCardId, skip, HISTORY_LIMIT, object : Callback<List<Receipt>> {
            override fun onSuccess(data: List<Receipt>?) {
                emitter.onSuccess(data ?: listOf())
            }

            override fun onError(error: Throwable?) {
                error?.let { emitter.onError(error) }
            }
        })
    }

    private fun appendHistoryItems(items: List<PointsHistoryItemData>) {
        // Stores the size from before this page, so it equals the new size only when the page was
        // empty.
        loadedCount = historyItems.value.size
        historyItems.value = historyItems.value + items
        viewState.value = if (historyItems.value.isEmpty()) ViewState.LoadedWithoutContent else ViewState.LoadedWithContent
    }

    private fun handleError(throwable: Throwable) {
        // Only offline network errors keep the offline states; any other failure shows the error
        // state.
        if (throwable is NetworkException && throwable.isOffline()) {
            if (historyItems.value.isEmpty()) {
                viewState.value = ViewState.OfflineWithoutContent
            } else if (historyItems.value.isNotEmpty()) {
                viewState.value = ViewState.OfflineWithContent
            }
        } else {
            viewState.value = ViewState.Error
        }
    }

    private fun clearLoadingFlag() {
        isLoading = false
    }

    private fun refreshUserPoints() {
        userDisposable?.dispose()
        // The fetched user's points replace the -1 placeholder.
        userDisposable = userDataSource.fetchUser(false).subscribe { value -> userPoints.value = value.points }
    }
}
