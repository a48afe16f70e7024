/*
 * Renders the receipts overview by picking one of four layouts from the view model's state: an
 * error screen when showOfflineScreen is non-zero, an empty screen when showEmptyScreen is true, a
 * centered spinner while loading with no items yet, and otherwise a collapsing toolbar around
 * ReceiptList. Lifecycle events are forwarded, with resume calling trackScreen and destroy calling
 * onDestroy, while init runs through a DisposableEffect keyed on the view model. Every back button
 * routes to onNavigationIconClicked and retry routes to onReload.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package raldetec.digital.receipts.ui.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.EmptyScreen
import raldetec.digital.app.compose.widget.ErrorScreen
import raldetec.digital.app.compose.widget.toolbar.CollapsingToolbar
import raldetec.digital.receipts.R
import raldetec.digital.theme.localColors

@Composable
fun ReceiptsOverviewScreen(viewModel: ReceiptOverview.ViewModel) {
    OnLifecycleEvent { _, event -> handleLifecycleEvent(viewModel, event) }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .testTag("screen_Receipts")
    ) {
        // Keyed on viewModel, so init runs on first composition and again only if a different
        // instance is passed in; the effect has nothing to undo on dispose.
        DisposableEffect(viewModel) { initViewModelEffect(viewModel) }

        // Remembered outside the when, so the scroll position survives while the screen switches
        // to the error, empty or spinner layout and back.
        val listState = rememberLazyListState()

        // Order sets precedence: with offline value 1 and showEmptyScreen true, the error screen
        // still wins, and the spinner shows only while no items exist, so loading further pages
        // keeps the list visible.
        when {
            viewModel.showOfflineScreen.value != 0 -> ErrorScreen(
                title = stringResource(id = R.string.Receipts_Header_Title),
                description = stringResource(id = R.string.Receipts_Error_Description),
                iconRes = R.drawable.ic_exclamation,
                backIconRes = R.drawable.ic_menu_back,
                onBackNavigationClicked = { onErrorNavigationClick(viewModel) },
                onRetryClicked = { retryLoading(viewModel) }
            )
            viewModel.showEmptyScreen.value -> EmptyScreen(
                topbarTitle = stringResource(id = R.string.Receipts_Header_Title),
                title = stringResource(id = R.string.Receipts_Empty_Title),
                message = stringResource(id = R.string.Receipts_Empty_Description),
                infoIcon = if (isTrinkgut()) null else R.drawable.ic_exclamation,
                backIcon = R.drawable.ic_menu_back,
                showImage = isRaldetec(),
                onBackNavigationClicked = { onEmptyNavigationClick(viewModel) }
            )
            viewModel.isLoading.value && viewModel.receiptItems.isEmpty() -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = Color.White
                )
            }
            else -> CollapsingToolbar(
                title = stringResource(id = R.string.Receipts_Header_Title),
                modifier = Modifier
                    .systemBarsPadding()
                    .background(localColors().receiptsOverviewScreenBg),
                icon = R.drawable.ic_menu_back,
                onBackClick = { onToolbarNavigationClick(viewModel) },
                scrollableContent = { ReceiptList(viewModel, listState) }
            )
        }
    }
}

/**
 * Only ON_DESTROY and ON_RESUME are acted on; trackScreen runs on every resume, including each
 * return from the background.
 */
private fun handleLifecycleEvent(viewModel: ReceiptOverview.ViewModel, event: Lifecycle.Event) = when (event) {
    Lifecycle.Event.ON_DESTROY -> viewModel.onDestroy()
    Lifecycle.Event.ON_RESUME -> viewModel.trackScreen()
    else -> Unit
}

/**
 * Returns a no-op dispose, so leaving composition does not undo init; teardown is left to
 * onDestroy via the lifecycle observer.
 */
private fun initViewModelEffect(viewModel: ReceiptOverview.ViewModel): DisposableEffectResult {
    viewModel.init()
    return object : DisposableEffectResult {
        override fun dispose() = Unit
    }
}

private fun onErrorNavigationClick(viewModel: ReceiptOverview.ViewModel) = viewModel.onNavigationIconClicked()

private fun retryLoading(viewModel: ReceiptOverview.ViewModel) = viewModel.onReload()

private fun onEmptyNavigationClick(viewModel: ReceiptOverview.ViewModel) = viewModel.onNavigationIconClicked()

private fun onToolbarNavigationClick(viewModel: ReceiptOverview.ViewModel) = viewModel.onNavigationIconClicked()
