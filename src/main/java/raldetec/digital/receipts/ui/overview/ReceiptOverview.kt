/*
 * Declares what the receipt list screen needs from its view model: loading, empty and offline
 * state, the item list, paging flags, and navigation and lifecycle callbacks.
 */
package raldetec.digital.receipts.ui.overview

import androidx.compose.runtime.State
import raldetec.digital.app.compose.widget.item.ItemContent
import java.util.concurrent.atomic.AtomicBoolean

interface ReceiptOverview {
    interface ViewModel {
        fun onNavigationIconClicked()
        val isLoading: State<Boolean>
        fun openReceiptDetail(receiptId: Int)
        fun trackScreen()
        fun init()
        fun onReload()
        fun onDestroy()
        val hasMoreContent: AtomicBoolean
        val showEmptyScreen: State<Boolean>
        val receiptItems: List<ItemContent<*>>
        val showOfflineScreen: State<Int>
    }
}
