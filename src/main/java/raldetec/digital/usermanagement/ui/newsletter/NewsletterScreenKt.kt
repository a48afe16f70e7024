/*
 * Shows the newsletter page in a web view once the view model supplies an identity cookie, and
 * draws a loading animation or a retry error from a separate website loading state. The web view
 * clients report page progress and main-frame errors back through updateLoadingProgress, and the
 * screen reads that state to choose what to draw. A geolocation request from the page is parked in
 * three remembered states (origin, callback, rationale flag) until the fine-location permission is
 * granted, denied or its rationale dismissed. Each of those paths answers the callback and then
 * clears all three states. Screen tracking runs on first composition and again on each resume.
 */
package raldetec.digital.usermanagement.ui.newsletter

import android.Manifest
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.app.compose.dialog.TwoHorizontalButton
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ErrorContent
import raldetec.digital.usermanagement.R
import raldetec.digital.usermanagement.ui.common.CustomerWebView
import raldetec.digital.usermanagement.ui.common.RaldetecSsoWebViewClient
import raldetec.digital.usermanagement.ui.common.RaldetecWebView
import raldetec.digital.widget.LoadingAnimation

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NewsletterScreen(viewModel: NewsletterViewModel) {
    // Resolved during composition but turned into the session URL only when the web view asks for
    // it.
    val newsletterUrl = stringResource(R.string.user_newsletter_url)

    // Keyed on Unit, so the data load and first tracking run once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadData()
        viewModel.trackScreen()
    }

    OnLifecycleEvent { _, event ->
        onLifecycleEvent(viewModel, event)
    }

    // Read independently of the cookie state below, so this error or loading content is emitted
    // alongside the web view from the Cookie branch.
    when (val websiteLoadingState = viewModel.loadingWebsiteState.value) {
        is WebsiteLoadingState.Error -> ErrorContent(
            modifier = Modifier.padding(24.dp),
            showImage = true,
            iconRes = null,
            text = stringResource(R.string.Error_General),
            dark = false,
            onRetryClicked = { retryLoad(viewModel) }
        )
        is WebsiteLoadingState.Loading -> {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                LoadingAnimation(modifier = Modifier.align(Alignment.Center))
            }
        }
        // Finished emits nothing here, which leaves the web view as the only content.
        WebsiteLoadingState.Finished -> {}
    }

    // The state is captured once so the Cookie branch can hand the same value to configureWebView.
    when (val cookieState = viewModel.newsletterLoadingState.value) {
        is NewsletterLoadingState.Cookie -> {
            val permissionState =
                rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)

            // These three states are remembered so a pending geolocation request survives
            // recompositions while the system permission dialog or the rationale is open.
            val showRationale = remember { mutableStateOf(false) }

            val locationPermissionOrigin = remember { mutableStateOf<String?>(null) }
            val locationPermissionCallback = remember {
                mutableStateOf<GeolocationPermissions.Callback?>(null)
            }

            // Every permission result answers the stored page callback and then clears the pending
            // state.
            val requestPermissionLauncher =
                rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestPermission()
                ) { isGranted ->
                    onLocationPermissionResult(
                        locationPermissionCallback = locationPermissionCallback,
                        locationPermissionOrigin = locationPermissionOrigin,
                        showRationale = showRationale,
                        isGranted = isGranted,
                    )
                }

            // The URL is a lambda, so session info is added when the web view calls it. Progress
            // is instead reported by the chrome client set up in configureWebView.
            CustomerWebView(
                url = { getSessionUrl(viewModel, newsletterUrl) },
                trackLoading = false,
            ) {

                // Inside this lambda, this is the RaldetecWebView being set up.
                configureWebView(
                    cookieState = cookieState,
                    viewModel = viewModel,
                    permissionState = permissionState,
                    locationPermissionOrigin = locationPermissionOrigin,
                    locationPermissionCallback = locationPermissionCallback,
                    showRationale = showRationale,
                    requestPermissionLauncher = requestPermissionLauncher,
                    webView = this,
                )
            }

            // Only the chrome client sets this flag, and only when the system says a rationale
            // should be shown.
            if (showRationale.value) {
                ThemeDialog(
                    title = stringResource(R.string.ShopFinder_LocationPermissionAlert_Title),
                    sequence = stringResource(R.string.ShopFinder_LocationPermissionAlert_Message),
                    onDismissRequest = {
                        dismissLocationRationale(
                            locationPermissionCallback = locationPermissionCallback,
                            locationPermissionOrigin = locationPermissionOrigin,
                            showRationale = showRationale,
                        )
                    }
                ) {

                    val okButton = stringResource(R.string.Button_Ok)
                    val cancelButton = stringResource(R.string.Button_Cancel)

                    // OK starts the system request, whose result goes to
                    // onLocationPermissionResult and closes the dialog through the reset. Cancel
                    // denies the page's request.
                    TwoHorizontalButton(
                        primaryText = okButton,
                        secondaryText = cancelButton,
                        primaryOnClick = {
                            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        },
                        secondaryOnClick = {
                            dismissLocationRationale(
                                locationPermissionCallback = locationPermissionCallback,
                                locationPermissionOrigin = locationPermissionOrigin,
                                showRationale = showRationale,
                            )
                        }
                    )
                }
            }
        }
        // Calls the view model during composition to show the loading animation while the cookie
        // loads, so this runs again on each recomposition in this state.
        NewsletterLoadingState.LoadingCookie -> {
            viewModel.updateLoadingProgress(WebsiteLoadingState.Loading(0))
        }
        // Nothing is drawn from this block for a cookie error.
        NewsletterLoadingState.LoadingError -> {}
    }
}

/**
 * Clearing the states after each answer closes the dialog, so the next prompt from the page starts
 * with nothing stored.
 */
private fun resetLocationPermissionState(
    locationPermissionOrigin: MutableState<String?>,
    locationPermissionCallback: MutableState<GeolocationPermissions.Callback?>,
    showRationale: MutableState<Boolean>,
) {
    locationPermissionOrigin.value = null
    locationPermissionCallback.value = null
    showRationale.value = false
}

private fun onLifecycleEvent(
    viewModel: NewsletterViewModel,
    event: Lifecycle.Event,
) {
    if (event == Lifecycle.Event.ON_RESUME) viewModel.trackScreen()
}

fun dismissLocationRationale(
    locationPermissionCallback: MutableState<GeolocationPermissions.Callback?>,
    locationPermissionOrigin: MutableState<String?>,
    showRationale: MutableState<Boolean>,
) {
    // The arguments are origin, allow = false and retain = false, so the page is refused this time
    // and the web view does not remember the choice. With no stored callback this is a no-op, but
    // the reset still runs.
    locationPermissionCallback.value?.invoke(locationPermissionOrigin.value, false, false)
    resetLocationPermissionState(
        locationPermissionOrigin = locationPermissionOrigin,
        locationPermissionCallback = locationPermissionCallback,
        showRationale = showRationale
    )
}

private fun retryLoad(viewModel: NewsletterViewModel) {
    viewModel.loadData()
}

/**
 * Called by the launcher for both the direct request and the request started from the rationale
 * dialog.
 */
fun onLocationPermissionResult(
    locationPermissionCallback: MutableState<GeolocationPermissions.Callback?>,
    locationPermissionOrigin: MutableState<String?>,
    showRationale: MutableState<Boolean>,
    isGranted: Boolean,
) {
    if (isGranted) {
        // Grants location to the stored origin for this request only, since retain is false.
        locationPermissionCallback.value?.invoke(locationPermissionOrigin.value, true, false)
    } else {
        locationPermissionCallback.value?.invoke(locationPermissionOrigin.value, false, false)
    }
    resetLocationPermissionState(
        locationPermissionOrigin = locationPermissionOrigin,
        locationPermissionCallback = locationPermissionCallback,
        showRationale = showRationale
    )
}

/**
 * Delegates to the view model, which builds the URL the web view loads from the newsletter URL.
 */
private fun getSessionUrl(
    viewModel: NewsletterViewModel,
    newsletterUrl: String,
) = viewModel.addSessionInfoToUrl(newsletterUrl)

@OptIn(ExperimentalPermissionsApi::class)
private fun configureWebView(
    cookieState: NewsletterLoadingState,
    viewModel: NewsletterViewModel,
    permissionState: PermissionState,
    locationPermissionOrigin: MutableState<String?>,
    locationPermissionCallback: MutableState<GeolocationPermissions.Callback?>,
    showRationale: MutableState<Boolean>,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    webView: RaldetecWebView,
) {
    webView.webChromeClient = object : WebChromeClient() {
        // Holds the page's geolocation request until the location permission is answered
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            // If the permission is already held, the page is answered at once and nothing is
            // stored.
            if (permissionState.status.isGranted) {
                callback?.invoke(origin, true, false)
            } else {
                // The pair is stored before the launcher starts, so the result handler can find
                // it. A second prompt that comes before the first is answered replaces the stored
                // pair.
                locationPermissionOrigin.value = origin
                locationPermissionCallback.value = callback
                if (permissionState.status.shouldShowRationale) {
                    showRationale.value = true
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }

        // Each progress value is wrapped in Loading, for example 40 becomes Loading(40). No
        // Finished state is set here.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            viewModel.updateLoadingProgress(WebsiteLoadingState.Loading(newProgress))
            super.onProgressChanged(view, newProgress)
        }
    }
    val context = webView.context
    // The cast holds because the only caller passes the Cookie branch's state. Any other state
    // would throw a ClassCastException.
    webView.webViewClient = object :
        RaldetecSsoWebViewClient(
            raldetecWebView = webView,
            context = context,
            identityCookie = (cookieState as NewsletterLoadingState.Cookie).cookie
        ) {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Failures of subresources such as images or scripts are ignored. Only a main-frame
            // failure switches the screen to the error content. A null description becomes the
            // text "null".
            if (request?.isForMainFrame == true) {
                viewModel.updateLoadingProgress(WebsiteLoadingState.Error(error?.description.toString()))
            }
            super.onReceivedError(view, request, error)
        }
    }
}
