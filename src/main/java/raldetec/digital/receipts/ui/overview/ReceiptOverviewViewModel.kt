/*
 * Loads receipts page by page from the user data source and turns each response into list items
 * and screen flags that Compose reads. init starts the first load once, and onReload asks for
 * another page only while nothing is loading and the last response reported more links. Each load
 * runs on the IO scheduler and returns on the main thread. It then ends in either processReceipts
 * or the error handler, and both paths clear the loading flag. Subscriptions collect in one
 * CompositeDisposable, which onDestroy disposes after clearing the cached receipts.
 */
package raldetec.digital.receipts.ui.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.sdk.Receipt
import raldetec.digital.app.compose.widget.item.ItemContent
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.receipts.R
import raldetec.digital.receipts.navigation.ReceiptsDestination
import raldetec.digital.receipts.navigation.ReceiptsNavController
import raldetec.digital.receipts.ui.common.SeparatorData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReceiptOverviewViewModel @Inject constructor(
    userRepository: UserDataSource,
    private val receiptsNavController: ReceiptsNavController,
    val errorDataSource: ErrorDataSource,
    val analyticsManager: AnalyticsManager,
    val settingsDataSource: SettingsDataSource
) : ReceiptOverview.ViewModel, ViewModel() {

    private val userDataSource: UserDataSource = userRepository
    /**
     * Guards init so the cache is cleared and the first page requested only once per instance,
     * even if init is called again.
     */
    var initialized = false

    /**
     * Starts true so the first onReload may load; after each response it mirrors whether that
     * response carried a non-empty link list.
     */
    override val hasMoreContent = AtomicBoolean(true)
    val compositeDisposable = CompositeDisposable()

    override var receiptItems = mutableListOf<ItemContent<*>>()
    override var isLoading = mutableStateOf(false)
    override var showEmptyScreen = mutableStateOf(false)
    /**
     * Holds the drawable resource id of the offline or server-fault image, with 0 meaning no such
     * image is shown.
     */
    override var showOfflineScreen = mutableStateOf(0)

    override fun init() {
        if (!initialized) {
            userDataSource.clearReceipts()
            onLoadMore()
            initialized = true
        }
    }

    override fun onDestroy() {
        userDataSource.clearReceipts()
        compositeDisposable.dispose()
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.RECEIPTS)
    }

    override fun onNavigationIconClicked() {
        receiptsNavController.onNavigationIconClicked()
    }

    override fun onReload() {
        if (!isLoading.value && hasMoreContent.get()) {
            onLoadMore()
        }
    }

    override fun openReceiptDetail(receiptId: Int) {
        receiptsNavController.onNavigate(ReceiptsDestination.Detail(receiptId))
    }

    private fun onLoadMore() {
        setLoadingState(started = true).let {
            setEmptyScreenVisible(visible = false)
            // Resets the screen flags so a stale empty or offline state does not stay visible
            // while the new request runs.
            setOfflineIcon(0)
            userDataSource.loadMoreReceipts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = ::handleLoadSuccess,
                    onError = ::handleLoadError
                )
                .addTo(compositeDisposable)
        }
    }

    private fun handleLoadSuccess(receipts: Pair<out List<Receipt>?, out List<*>?>) {
        processReceipts(receipts)
        setLoadingState(started = false)
    }

    private fun handleLoadError(error: Throwable) {
        // A NetworkException picks an image: the server-fault image for internal server errors and
        // the offline image otherwise. Any other error goes to the error data source instead, with
        // no image set.
        error.takeIf { it is NetworkException }?.let { networkError ->
            (networkError as NetworkException).takeIf { it.isInternalServerError() }?.let {
                setOfflineIcon(R.drawable.ic_server_fault_asset)
            } ?: setOfflineIcon(R.drawable.ic_offline)
        } ?: run {
            errorDataSource.errorOccurred(error)
        }
        setLoadingState(started = false)
    }

    fun processReceipts(receipts: Pair<out List<Receipt>?, out List<*>?>) {
        val receiptData = receipts.first
        val receiptLinks = receipts.second

        // An absent or empty link list means there is no further page, which blocks later onReload
        // calls.
        updateHasMoreContent(!receiptLinks.isNullOrEmpty())

        if (!receiptData.isNullOrEmpty()) {
            val newList = mutableListOf<ItemContent<*>>()
            // Each receipt becomes an item keyed by its year and is followed by a line separator
            // unless it is the last, so receipts A, B, C give A, line, B, line, C.
            receiptData.forEach { receipt ->
                val cal = GregorianCalendar()
                cal.time = receipt.date
                val year = cal.get(Calendar.YEAR)
                newList.add(
                    ItemContent.from(ReceiptData(receipt, receiptData.indexOf(receipt)), year.toString())
                )

                if (receipt != receiptData.last()) {
                    newList.add(
                        ItemContent.from(
                            SeparatorData(SeparatorData.Type.LINE), year.toString()
                        )
                    )
                }
            }
            // The new list replaces receiptItems; on an empty or null response the old list is
            // kept and the empty screen is shown.
            receiptItems = newList
        } else {
            setEmptyScreenVisible(true)
        }
    }

    /**
     * These three setters write Compose state from a coroutine in viewModelScope and return its
     * Job.
     */
    fun setLoadingState(started: Boolean): Job {
        return viewModelScope.launch {
            isLoading.value = started
        }
    }

    fun setEmptyScreenVisible(visible: Boolean): Job {
        return viewModelScope.launch {
            showEmptyScreen.value = visible
        }
    }

    fun setOfflineIcon(offlineIcon: Int): Job {
        return viewModelScope.launch {
            showOfflineScreen.value = offlineIcon
        }
    }

    private fun updateHasMoreContent(hasMoreContent: Boolean) {
        this.hasMoreContent.set(hasMoreContent)
    }

}
