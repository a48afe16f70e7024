/*
 * Shows the receipt detail screen inside the Primary theme and picks its body from the view
 * model's loading status: a centered spinner for Loading, an error screen with back and retry for
 * Error, and the receipt content for any other status. The view model is initialized when the
 * composable first runs and again only for a new instance. Screen tracking runs on every resume,
 * and a pause clears the background flag that ReceiptItem sets through its callback. A top bar
 * sharing one scroll state holder with the content covers every state except Error. A preview
 * supplies a stub view model, and a suspend helper runs a callback after a delay.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package raldetec.digital.receipts.ui.detail

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptArticle
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.scope.ScrollStateHolder
import raldetec.digital.app.compose.widget.ErrorScreen
import raldetec.digital.app.compose.widget.item.ItemContent
import raldetec.digital.app.compose.widget.toolbar.TransparentTopAppBar
import raldetec.digital.receipts.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import kotlinx.coroutines.delay

@Composable
fun ReceiptDetailScreen(viewModel: ReceiptDetail.ViewModel) {
    Theme(theme = ThemeData.Primary()) {
    val listState = rememberLazyListState()
    var backgroundVisibility by remember { mutableStateOf(false) }
    // The same color tints the spinner, the top bar title and its icons, so they stay readable
    // against the background of each variant.
    val contentColor = if (isTrinkgut()) {
        Color.Black
    } else {
        Color.White
    }

    // The effect is keyed on the view model instance, so recompositions do not call init again.
    // The dispose block is empty, so nothing is undone when the screen leaves.
    DisposableEffect(viewModel) {
        viewModel.init()
        onDispose { }
    }

    // ON_RESUME fires each time the screen returns to the foreground, so tracking can run many
    // times per visit. ON_PAUSE sets the flag to false, so the screen comes back with the
    // background hidden.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.trackScreen()
            }
            Lifecycle.Event.ON_PAUSE -> {
                backgroundVisibility = false
            }
            else -> {
                /* Do nothing */
            }
        }
    }

    // The holder is remembered and not replaced in this code, so ReceiptItem and the top bar work
    // on the same instance across recompositions.
    var scrollStateHolder by remember { mutableStateOf(ScrollStateHolder()) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_ReceiptDetails")
            .background(color = localColors().receiptsDetailBg),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading .value during composition subscribes to the state, so each status change
        // recomposes this block.
        when (viewModel.loadingStatusState.value) {
            LoadingStatus.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = contentColor)
                }
            }

            LoadingStatus.Error -> {
                ErrorScreen(
                    modifier = Modifier.padding(top = 48.dp),
                    title = stringResource(id = R.string.Title_ReceiptDetails),
                    description = stringResource(id = R.string.ReceiptDetails_Error_Description),
                    iconRes = R.drawable.ic_exclamation,
                    backIconRes = R.drawable.ic_menu_back,
                    dark = isRaldetec(),
                    onBackNavigationClicked = {
                        viewModel.onNavigationIconClicked()
                    },
                    onRetryClicked = {
                        viewModel.onReload()
                    }
                )
            }

            else -> {
                scrollStateHolder.let { scrollStateHolder ->
                    ReceiptItem(
                        viewModel = viewModel,
                        scrollState = listState,
                        visible = backgroundVisibility,
                        scrollStateHolder = scrollStateHolder,
                        setVisibility = {
                            backgroundVisibility = it
                        }
                    )
                }
            }
        }

        // ErrorScreen draws its own title and back icon, so the top bar is left out in the error
        // state.
        if (viewModel.loadingStatusState.value != LoadingStatus.Error) {
            // The bar is held in a lambda so the same content can go either inside the Card or
            // straight into the Box.
            val topBarView: @Composable () -> Unit = {
                TransparentTopAppBar(
                    textStyle = localTextStyles().h4.copy(color = contentColor),
                    titleRes = R.string.Title_ReceiptDetails,
                    navigationIconRes = R.drawable.ic_menu_back,
                    onNavigationClick = {
                        viewModel.onNavigationIconClicked()
                    },
                    scrollStateHolder = scrollStateHolder,
                    backgroundColor = if (isTrinkgut()) {
                        Color.White
                    } else {
                        Color.Transparent
                    },
                    contentColor = contentColor,
                )
            }

            // When isTrinkgut() is true the bar is opaque white and the Card adds an 8 dp shadow
            // beneath it; otherwise the transparent bar floats over the content.
            if (isTrinkgut()) {
                Card(
                    elevation = 8.dp
                ) {
                    topBarView.invoke()
                }
            } else {
                topBarView.invoke()
            }
        }
    }
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview
fun ReceiptDetailScreenPreview() {
    val viewModel = object : ReceiptDetail.ViewModel {
        override var receipt: Receipt? = null
        override var receiptDetail: de.raldetec.sdk.ReceiptDetail? = null
        override var receiptArticle: ReceiptArticle? = null
        // The getter returns a new state on every read, and it is always Loading, so the preview
        // shows only the spinner. The lint suppression covers this unremembered mutableStateOf.
        override val loadingStatusState: State<LoadingStatus>
            get() = mutableStateOf(LoadingStatus.Loading)
        override val scrollPosition: MutableState<Float> = mutableStateOf(0f)
        override var itemList: MutableList<ItemContent<*>> = mutableListOf()
        override fun init() {}
        override fun onNavigationIconClicked() {}
        override fun onReload() {}
        override fun onReceiptCanceled() {}
        override fun trackScreen() {}
        override fun updateScrollPosition(position: Float) {}
    }
    Theme {
        ReceiptDetailScreen(viewModel)
    }
}

/**
 * delay suspends for time milliseconds, for example 3000 for three seconds, before onTimerEnd
 * runs. If the coroutine is cancelled during the delay, delay throws CancellationException and the
 * callback is never called.
 */
suspend fun startTimer(time: Long, onTimerEnd: () -> Unit) {
    delay(time)
    onTimerEnd()
}
