/*
 * Supplies a fixed ReceiptOverview.ViewModel with no receipt items, loading false, the empty flag
 * true and offline value 0, so ReceiptsOverviewScreen takes its empty-screen branch; every action
 * callback does nothing.
 */
package raldetec.digital.receipts.ui.overview

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import raldetec.digital.app.compose.widget.item.ItemContent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.emptyList

internal class ReceiptsOverviewScreenEmptyPreviewTestViewmodel : ReceiptOverview.ViewModel {
    override val receiptItems: List<ItemContent<*>>
        get() = emptyList()

    /**
     * Each read builds a new state or flag object, so a value written to one is not kept for the
     * next read.
     */
    override val isLoading: State<Boolean>
        get() = mutableStateOf(false)

    override val showEmptyScreen: State<Boolean>
        get() = mutableStateOf(true)

    override val hasMoreContent: AtomicBoolean
        get() = AtomicBoolean(true)

    override fun openReceiptDetail(receiptId: Int) = Unit

    override fun init() = Unit

    override fun trackScreen() = Unit

    override fun onDestroy() = Unit

    override fun onNavigationIconClicked() = Unit

    override val showOfflineScreen: State<Int>
        get() = mutableStateOf(0)

    override fun onReload() = Unit
}
