/*
 * Renders ReceiptDetailScreen in Android Studio's Compose preview in three loading states:
 * Loading, Error and Success. Each preview passes an anonymous ReceiptDetail.ViewModel whose
 * callbacks do nothing, so the screen's output depends only on the fixed values that object
 * returns. The Loading and Error previews leave every data field null or empty and differ only in
 * the status and the theme passed. The Success preview builds an SDK ReceiptDetail and Receipt,
 * links them, and fills the item list with separators and sum rows.
 */
package raldetec.digital.receipts.ui.detail

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import de.raldetec.sdk.Address
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptArticle
import de.raldetec.sdk.ReceiptSum
import raldetec.digital.app.compose.widget.item.ItemContent
import raldetec.digital.receipts.ui.common.SeparatorData
import raldetec.digital.receipts.ui.detail.article.ReceiptSumData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import java.math.BigDecimal
import java.util.Date

/**
 * The lint suppression covers mutableStateOf calls made without remember; the view model object is
 * rebuilt on each composition, and no state needs to survive it.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(name = "Loading")
@Composable
fun ReceiptDetailScreenLoadingPreview() {
    Theme {
        ReceiptDetailScreen(
            viewModel = object : ReceiptDetail.ViewModel {
                // init and all event callbacks are empty, so reload, cancel and navigation actions
                // do nothing in the preview.
                override fun init() {
                }

                override var receiptDetail: de.raldetec.sdk.ReceiptDetail? = null
                override var receiptArticle: ReceiptArticle? = null
                override var itemList: MutableList<ItemContent<*>> = ArrayList()
                override val loadingStatusState: State<LoadingStatus>
                    get() = mutableStateOf(LoadingStatus.Loading)
                override fun onReload() {}
                override fun updateScrollPosition(position: Float) {}
                override fun onReceiptCanceled() {}
                override fun onNavigationIconClicked() {}
                override fun trackScreen() {}
                override var receipt: Receipt? = null
                // The scroll position starts at zero and updateScrollPosition ignores its
                // argument, so the position never moves.
                override val scrollPosition: MutableState<Float> = mutableStateOf(0.0f)
            }
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(name = "Loading Error")
@Composable
fun ReceiptDetailScreenLoadingErrorPreview() {
    // Unlike the other two previews, this one passes ThemeData.Primary() to Theme explicitly.
    Theme(ThemeData.Primary()) {
        ReceiptDetailScreen(
            viewModel = object : ReceiptDetail.ViewModel {
                override fun init() {
                }

                override var receiptDetail: de.raldetec.sdk.ReceiptDetail? = null
                override var receiptArticle: ReceiptArticle? = null
                override var itemList: MutableList<ItemContent<*>> = ArrayList()
                override val loadingStatusState: State<LoadingStatus>
                    get() = mutableStateOf(LoadingStatus.Error)
                override fun onReload() {}
                override fun updateScrollPosition(position: Float) {}
                override fun onReceiptCanceled() {}
                override fun onNavigationIconClicked() {}
                override fun trackScreen() {}
                override var receipt: Receipt? = null
                override val scrollPosition: MutableState<Float> = mutableStateOf(0.0f)
            }
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(name = "Success")
@Composable
fun ReceiptDetailScreenLoadingSuccessPreview() {
    // Built with the SDK's positional constructor and a fresh Date(), so the shown date follows
    // the moment of each render.
    val detail = de.raldetec.sdk.ReceiptDetail(
        "Sample Store",
        Address("Samplestreet 1", 12345, "Sampletown"),
        BigDecimal("10"),
        BigDecimal("2"),
        BigDecimal("8"),
        "EUR",
        0,
        false,
        Date()
    )
    val receiptSum = Receipt(
        0,
        Date(),
        "Receipt1",
        1,
        BigDecimal("22.11"),
        BigDecimal("22.11"),
        10,
        true,
        1
    )
    // The receipt carries the same detail object that the view model exposes through
    // receiptDetail, so both paths reach one instance.
    receiptSum.receiptDetail = detail
    Theme {
        ReceiptDetailScreen(
            viewModel = object : ReceiptDetail.ViewModel {
                override fun init() {
                }

                override var receiptDetail: de.raldetec.sdk.ReceiptDetail? = detail
                override var receiptArticle: ReceiptArticle? = null
                // Eight entries are added in this order: a line, a gap, the SUM row, a gap, a
                // double line, a gap, the TO_PAY row and a final gap; both sum rows use the amount
                // 42.
                override var itemList: MutableList<ItemContent<*>> = ArrayList<ItemContent<*>>().apply {
                    this.add(ItemContent.from(SeparatorData(SeparatorData.Type.LINE)))
                    this.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))
                    this.add(ItemContent.from(ReceiptSumData(type = ReceiptSumData.Type.SUM, amount = ReceiptSum(BigDecimal("42"), "\u20ac"))))
                    this.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))
                    this.add(ItemContent.from(SeparatorData(SeparatorData.Type.DOUBLE_LINE)))
                    this.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))
                    this.add(ItemContent.from(ReceiptSumData(type = ReceiptSumData.Type.TO_PAY, amount = ReceiptSum(BigDecimal("42"), "\u20ac"))))
                    this.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))
                }
                override val loadingStatusState: State<LoadingStatus>
                    get() = mutableStateOf(LoadingStatus.Success)
                override fun onReload() {}
                override fun updateScrollPosition(position: Float) {}
                override fun onReceiptCanceled() {}
                override fun onNavigationIconClicked() {}
                override fun trackScreen() {}
                // Returns the receipt built above, whose receiptDetail was already set to detail.
                override var receipt: Receipt? = receiptSum
                override val scrollPosition: MutableState<Float> = mutableStateOf(0.0f)
            }
        )
    }
}
