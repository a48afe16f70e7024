/*
 * Renders the receipt overview as a lazily scrolled list split into sections, each under a sticky
 * header. Items come from the view model's receiptItems, grouped by groupKey. Each item draws as a
 * receipt card or a separator, depending on its domain model type. A nested scroll connection asks
 * the view model to reload when the list reaches its end. A centered spinner overlays the list
 * while more content is loading.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package raldetec.digital.receipts.ui.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import de.raldetec.util.MultipleEventsCutter
import raldetec.digital.app.compose.extensions.isScrolledToEnd
import raldetec.digital.app.compose.widget.item.ItemContent
import raldetec.digital.receipts.ui.common.Separator
import raldetec.digital.receipts.ui.common.SeparatorData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.ThemeData

@Composable
fun ReceiptList(
    viewModel: ReceiptOverview.ViewModel,
    scrollState: LazyListState,
) {
    val colors = ThemeColors()
    // Requests the next page once the list has been scrolled to its end.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Checked after every scroll pass, so onReload may be called repeatedly while the
                // list stays at its end.
                if (scrollState.isScrolledToEnd()) {
                    viewModel.onReload()
                }
                // Delegating to the default leaves nothing extra consumed, so scrolling itself
                // behaves as usual.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }

    // groupBy keeps keys in first-seen order, so items keyed A, A, B give section A with two
    // entries, then section B.
    val groupedItems = viewModel.receiptItems.groupBy { it.groupKey }

    // Remembered so the same cutter instance handles every receipt tap across recompositions.
    val multipleEventsCutter = remember { MultipleEventsCutter() }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .nestedScroll(nestedScrollConnection),
            state = scrollState
        ) {
            groupedItems.forEach { (section, items) ->
                stickyHeader {
                    Theme(ThemeData.Neutral()) {
                        SectionHeader(section)
                    }
                }

                items(items) { content ->
                    when (val item = content.domainModel) {
                        is ReceiptData -> Theme(ThemeData.Secondary()) {
                            Receipt(item.receipt, item.index) {
                                multipleEventsCutter.processEvent {
                                    viewModel.openReceiptDetail(item.receipt.id)
                                }
                            }
                        }

                        is SeparatorData -> {
                            Separator(item)
                        }
                    }
                }
            }
        }

        // The spinner shows only while a load is running and more pages remain; the Box centers it
        // over the list.
        if (viewModel.isLoading.value && viewModel.hasMoreContent.get()) {
            CircularProgressIndicator(color = colors.appBlack)
        }
    }
}
