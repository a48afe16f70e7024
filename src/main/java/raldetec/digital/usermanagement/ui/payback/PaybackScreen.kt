package raldetec.digital.usermanagement.ui.payback

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import raldetec.digital.usermanagement.ui.UserManagement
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

/**
 * Interface that contains all content of this screen.
 */
interface PaybackScreen {
    /**
     * Interface for view-model of payback screen.
     */
    interface ViewModel : UserManagement.ViewModel {

        /**
         * State of loading the payback token.
         */
        val paybackLoadingState: State<PaybackLoadingState>

        /**
         * State of the token saving with payback via backend.
         */
        val paybackConnectState: State<PaybackConnectState?>

        /**
         * Indicator of loading progress
         */
        val loadingWebsiteState: State<WebsiteLoadingState>

        /**
         * Flag if webview was opened.
         */
        val openedWebview: MutableState<Boolean>

        /**
         * Flag if token gets fetched.
         */
        val fetchToken: MutableState<Boolean>

        /**
         * Load all data.
         */
        fun loadData()

        /**
         * Update loading progress of webview.
         */
        fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState)

        /**
         * Tab is resumed and webview opens if triggered by button.
         */
        fun onResume(activity: Activity)

        /**
         * Open custom tab for submitting payback oAuth code and open browser as backup.
         *
         * @param token oAuth code from payback.
         * @param context android context.
         * @param url payback url.
         */
        fun openCustomWebview(token: String, context: Context, url: String)

        /**
         * Link the auth code from payback to our backend so it can be used later.
         *
         * @param authCode oAuth code from payback.
         * @param state to verify nonce from request.
         */
        fun linkPayback(authCode: String, state: String)

        /**
         * Start the navigation to overview.
         */
        fun navigateToOverview()

        /**
         * Track this screen.
         */
        override fun trackScreen()
    }
}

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
                showImage = true,
                iconRes = null,
                text = stringResource(id = R.string.Error_General),
                dark = false,
                onRetryClicked = {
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
                    type = BackgroundType.DIMM,
                    onDismissRequest = {
                        viewModel.navigateToOverview()
                    },
                    actions = {
                        SingleButton(
                            text = stringResource(id = R.string.Button_Ok),
                            onClick = {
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
                    sequence = uiState.message,
                    type = BackgroundType.DIMM,
                    onDismissRequest = {
                        viewModel.navigateToOverview()
                    },
                    actions = {
                        SingleButton(
                            text = stringResource(id = R.string.Button_Ok),
                            onClick = {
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
