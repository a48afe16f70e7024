package raldetec.digital.usermanagement.ui.payback

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import raldetec.digital.app.compose.dialog.BackgroundType
import raldetec.digital.app.compose.dialog.SingleButton
import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ErrorContent
import raldetec.digital.usermanagement.R
import raldetec.digital.widget.LoadingAnimation

@Composable
internal fun PaybackScreen(viewModel: PaybackScreen.ViewModel) {
    val context = LocalContext.current
    // The cast throws ClassCastException unless this screen is hosted directly in an Activity
    // context, because onResume needs the Activity itself.
    val activity = LocalContext.current as Activity
    val paybackUrl = stringResource(id = R.string.payback_url)

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition. Data
    // loads only when fetchToken is set, but the screen is tracked every time.
    LaunchedEffect(Unit) {
        if (viewModel.fetchToken.value) {
            viewModel.loadData()
        }
        viewModel.trackScreen()
    }

    // This fires on every resume, including returning from the custom webview.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume(activity)
        }
    }

    when (val loadingUiState = viewModel.loadingWebsiteState.value) {
        is WebsiteLoadingState.Loading -> {
            Box {
                LoadingAnimation(modifier = Modifier.align(Alignment.Center))
            }
        }
        // No overlay is drawn once loading has finished.
        WebsiteLoadingState.Finished -> {
            //no-op
        }
        is WebsiteLoadingState.Error -> {
            // Retry calls loadData even when fetchToken was false on entry.
            ErrorContent(
                modifier = Modifier.padding(24.dp),
                showButton = true,
                icon = null,
                text = stringResource(id = R.string.Error_General),
                isLoading = false,
                retryAction = {
                    viewModel.loadData()
                }
            )
        }
    }
    when (val uiState = viewModel.paybackLoadingState.value) {
        is PaybackLoadingState.Token -> {
            viewModel.openCustomWebview(uiState.token, context, paybackUrl)
        }
        is PaybackLoadingState.LoadingError -> {
            //no-op
        }
        is PaybackLoadingState.LoadingToken -> {
            // The token request drives the spinner in the loading block above.
            viewModel.updateLoadingProgress(WebsiteLoadingState.Loading(true))
        }
    }
    when (val uiState = viewModel.paybackConnectState.value) {
        is PaybackConnectState.Success -> {
            Box(modifier = Modifier.padding(24.dp)) {
                // Dismissing and confirming both leave for the overview, so the dialog never
                // returns to this screen.
                ThemeDialog(
                    title = stringResource(id = R.string.DeutschlandCardRegistration_RegistrationSuccessAlert_Title),
                    backgroundType = BackgroundType.DIMM,
                    onDismiss = {
                        viewModel.navigateToOverview()
                    },
                    singleActionButton = {
                        SingleButton(
                            title = stringResource(id = R.string.Button_Ok),
                            onAction = {
                                viewModel.navigateToOverview()
                            }
                        )
                    },
                )
            }
        }
        is PaybackConnectState.Error -> {
            Box(modifier = Modifier.padding(24.dp)) {
                ThemeDialog(
                    title = stringResource(id = R.string.Selfscanning_Dialog_Error_PaymentRetry_Title),
                    text = uiState.message,
                    backgroundType = BackgroundType.DIMM,
                    onDismiss = {
                        viewModel.navigateToOverview()
                    },
                    singleActionButton = {
                        SingleButton(
                            title = stringResource(id = R.string.Button_Ok),
                            onAction = {
                                viewModel.navigateToOverview()
                            }
                        )
                    }
                )
            }
        }
        // No connect result yet, so no dialog is shown.
        null -> {
            // no-op
        }
    }
}
