/*
 * Renders the offer detail screen inside a neutral theme, driven entirely by an
 * OfferDetail.ViewModel. The view model is started once per instance through a DisposableEffect
 * and records a screen view on every resume. The body then switches on loadingStatusState, showing
 * a spinner, an error view with back and retry, or the offer item. The app bar is composed after
 * the content.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import de.raldetec.app.R
import de.raldetec.util.isRaldetec

import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ErrorScreen
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

@Composable
fun OfferDetailScreen(viewModel: OfferDetail.ViewModel) {
    Theme(ThemeData.Neutral()) {

    // Keyed on the view model, so init runs when this instance first enters composition and runs
    // again only if a different view model is passed. Nothing is undone on dispose.
    DisposableEffect(viewModel) {
        viewModel.init()
        onDispose { }
    }

    OnLifecycleEvent { _, event: Lifecycle.Event ->
        when (event) {
            // Fires on each resume, so returning from another screen or from the background
            // records another screen view.
            Lifecycle.Event.ON_RESUME -> viewModel.trackScreen()
            else -> Unit
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .testTag(OfferDetailScreenTestTags.TAG_OFFER_DETAIL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading the MutableState here makes the Column recompose whenever the status changes.
        // The else branch covers Success and shows nothing if offer is still null.
        when (viewModel.loadingStatusState.value) {
            LoadingStatus.Error -> OfferErrorScreen(viewModel)

            LoadingStatus.Loading -> LoadingScreen()

            else -> viewModel.offer?.let { offer ->
                OfferDetailItem(offer, viewModel)
            }
        }
    }

    OfferDetailAppBar(viewModel)
    }
}

@Composable
private fun LoadingScreen() {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) { CircularProgressIndicator(color = Color.Black) }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OfferErrorScreen(viewModel: OfferDetail.ViewModel) {
    ErrorScreen(
        modifier = Modifier.padding(top = 48.dp),
        title = stringResource(R.string.Offers_EmptyView_EmptyList_Title),
        description = stringResource(R.string.Offers_EmptyView_Error_Description),
        iconRes = R.drawable.ic_exclamation,
        backIconRes = R.drawable.ic_menu_back,
        onBackNavigationClicked = { viewModel.onNavigationIconClicked() },
        onRetryClicked = { viewModel.onReload() },
        dark = isRaldetec()
    )
}
