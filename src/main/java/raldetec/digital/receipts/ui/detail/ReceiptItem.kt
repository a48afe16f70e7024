/*
 * Shows one receipt's detail screen as a lazy list inside a Box, with an optional tile background
 * that fades in and a seasonal image that moves as the list scrolls. ReceiptItem starts a timer
 * through LaunchedEffect that later reports visibility through the caller's setVisibility. It also
 * passes each vertical scroll delta the list consumes to the ScrollStateHolder, whose
 * scrollPosition sets the background offset. buildReceiptList adds the list items in a fixed
 * order: header, content rows, points, barcode view and footer. The preview drives the screen with
 * a stub view model whose data is empty or null.
 */
package raldetec.digital.receipts.ui.detail

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptArticle
import de.raldetec.util.isRaldetec

import raldetec.digital.app.compose.scope.ScrollStateHolder
import raldetec.digital.app.compose.widget.TileBackground
import raldetec.digital.app.compose.widget.item.ItemContent
import raldetec.digital.app.raldetec2020.data.seasonchecker.Season
import raldetec.digital.app.raldetec2020.data.seasonchecker.getSeasonFor
import raldetec.digital.receipts.R
import raldetec.digital.receipts.databinding.TrackingviewBarcodeLayoutBinding
import raldetec.digital.receipts.ui.common.Separator
import raldetec.digital.receipts.ui.common.SeparatorData
import raldetec.digital.receipts.ui.detail.article.ReceiptPoints
import raldetec.digital.receipts.ui.detail.article.ReceiptSum
import raldetec.digital.receipts.ui.detail.article.ReceiptSumData
import raldetec.digital.receipts.ui.detail.footer.ReceiptScreenFooter
import raldetec.digital.receipts.ui.detail.header.ReceiptHeader
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

@Composable
fun ReceiptItem(
    viewModel: ReceiptDetail.ViewModel,
    scrollState: LazyListState,
    visible: Boolean,
    scrollStateHolder: ScrollStateHolder,
    setVisibility: (Boolean) -> Unit
) {
    val scrollPosition = scrollStateHolder.scrollPosition

    // LaunchedEffect(Unit) starts once when ReceiptItem enters composition, so a later
    // recomposition with a new visible value does not restart the timer.
    LaunchedEffect(Unit) {
        //  Wait 1 sec, then make the background visible
        startTimer(1000L) {
            setVisibility(true)
        }
    }
    Box {
        // remember keeps one connection object across recompositions, so the nestedScroll modifier
        // keeps the same instance; it captures the scrollStateHolder from the first composition.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // consumed.y is only the part of the drag the LazyColumn actually scrolled, so
                    // dragging past either end of the list adds nothing here.
                    scrollStateHolder.updateScrollPosition(consumed.y)
                    // The interface default returns Offset.Zero, so this connection consumes
                    // nothing and the remaining scroll still reaches any parent.
                    return super.onPostScroll(consumed, available, source)
                }
            }
        }
        // Box draws its children in order, so these background layers sit under the LazyColumn;
        // when isRaldetec() is false, only the list is drawn.
        if (isRaldetec()) {
            // Tile background fades in once visible, with the seasonal image drawn over it
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(250)),
                exit = fadeOut(tween(0)),
                content = {
                    TileBackground(scrollPosition.value)
                }
            )
            // The image's vertical offset is the scroll position plus 24dp in pixels, for example
            // 100f at density 2 gives 100 + 48 = 148 px. toInt() truncates fractions.
            Image(
                painterResource(id = getSeasonBackgroundRes()),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, scrollPosition.value.toInt() + 24.dp.toPx().toInt()) },
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        // The nested scroll connection is attached to the list itself, so it sees the scroll the
        // list consumes.
        LazyColumn(modifier = Modifier.nestedScroll(nestedScrollConnection),
                   state = scrollState,
                   contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                   content = {
                       buildReceiptList(
                           viewModel,
                           this
                       )
                   })
    }
}

private fun buildReceiptList(viewModel: ReceiptDetail.ViewModel, lazyColumn: LazyListScope) {
    lazyColumn.item {
        // If receipt is set, the header uses its detail and shop name; otherwise the standalone
        // receiptDetail is used. If both are null, the item is still added but renders nothing.
        when {
            viewModel.receipt != null -> {
                // receipt is an interface property, so the null check above cannot smart-cast it
                // and let reads it again.
                viewModel.receipt?.let { receipt ->
                    val receiptDetail = receipt.receiptDetail
                    val shop = receipt.shopName
                    ReceiptHeader(receiptDetail, shop)
                }
            }

            else -> {
                viewModel.receiptDetail?.let { receiptDetail ->
                    ReceiptHeader(receiptDetail)
                }
            }
        }
    }
    // Rows are keyed by position only, and a domainModel of any type other than the three below
    // renders nothing. The article composable is fully qualified because the imported
    // ReceiptArticle name refers to the SDK class.
    lazyColumn.items(viewModel.itemList) { itemContent ->
        when (val domainModel = itemContent.domainModel) {
            is ReceiptArticle ->
                raldetec.digital.receipts.ui.detail.article.ReceiptArticle(domainModel)

            is SeparatorData ->
                Separator(domainModel, 24.dp)

            is ReceiptSumData ->
                ReceiptSum(domainModel)
        }
    }

    // Points appear only when receiptArticle is set, and a null price is shown as an empty string.
    lazyColumn.item {
        viewModel.receiptArticle?.let { model ->
            Theme(ThemeData.Primary()) {
                val price = model.price ?: ""
                ReceiptPoints(price)
            }
        }
    }

    // The barcode XML layout is inflated through view binding as its own list item.
    lazyColumn.item { AndroidViewBinding(TrackingviewBarcodeLayoutBinding::inflate) }

    lazyColumn.item {
        // Either receipt or receiptDetail may be null here, and the cancel callback forwards to
        // the view model.
        ReceiptScreenFooter(viewModel.receipt, viewModel.receiptDetail) {
            viewModel.onReceiptCanceled()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ReceiptItemPreview() {
    // Each getter builds a new empty list or new state on every read, and every setter discards
    // its value, so nothing the screen writes survives.
    val viewModel = object : ReceiptDetail.ViewModel {
        override var itemList: MutableList<ItemContent<*>>
            get() = arrayListOf()
            set(value) {}
        override val receipt: Receipt?
            get() = null
        override var receiptDetail: de.raldetec.sdk.ReceiptDetail?
            get() = null
            set(value) {}
        override var receiptArticle: ReceiptArticle?
            get() = null
            set(value) {}

        override fun init() {

        }

        override fun onNavigationIconClicked() {

        }

        override fun onReceiptCanceled() {

        }

        override fun onReload() {

        }

        override val loadingStatusState: State<LoadingStatus>
            get() = mutableStateOf(LoadingStatus.Loading)
        override val scrollPosition: MutableState<Float>
            get() = mutableStateOf(0F)

        override fun trackScreen() {

        }

        override fun updateScrollPosition(position: Float) {

        }

    }
    // The preview passes visible as true and a no-op setVisibility.
    Theme {
        ReceiptItem(
            viewModel,
            LazyListState(),
            true,
            ScrollStateHolder()
        ){

        }
    }
}

@DrawableRes
private fun getSeasonBackgroundRes() =
    when (getSeasonFor()) {
        Season.SPRING -> R.drawable.img_dark_bg_android_default_fruehjahr_01
        Season.SUMMER -> R.drawable.img_dark_bg_android_default_sommer_01
        Season.AUTUMN -> R.drawable.img_dark_bg_android_default_herbst_01
        Season.WINTER -> R.drawable.img_dark_bg_android_default_winter_01
    }
