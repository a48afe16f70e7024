/*
 * Contract for the receipt detail screen's view model: the receipt data and item list it renders,
 * observable loading and scroll state, and the actions it handles.
 */
package raldetec.digital.receipts.ui.detail

import androidx.compose.runtime.State

import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptArticle

import raldetec.digital.app.compose.widget.item.ItemContent

interface ReceiptDetail {

    interface ViewModel {
        val receipt: Receipt?
        var receiptDetail: de.raldetec.sdk.ReceiptDetail?
        var receiptArticle: ReceiptArticle?
        var itemList: MutableList<ItemContent<*>>
        /**
         * Compose State, so composables that read it recompose when the value changes.
         */
        val loadingStatusState: State<LoadingStatus>
        val scrollPosition: State<Float>

        fun init()
        fun trackScreen()
        fun onReceiptCanceled()
        fun onReload()
        fun updateScrollPosition(position: Float)
        fun onNavigationIconClicked()
    }
}
