/*
 * Shows a profile page in a CustomerWebView and reports its loading progress and errors to the
 * caller as WebsiteLoadingState values. The composable reads the logout endpoint from resources.
 * It passes the endpoint, the cookie and the callbacks to configureWebView. configureWebView
 * installs a chrome client for progress and a RaldetecSsoWebViewClient subclass for errors and
 * navigation. Each navigation is checked by handleLogoutRedirect, which fires onLogout when the
 * target starts with the logout endpoint.
 */
package raldetec.digital.usermanagement.ui.profile

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.usermanagement.R
import raldetec.digital.usermanagement.ui.common.CustomerWebView
import raldetec.digital.usermanagement.ui.common.RaldetecSsoWebViewClient
import raldetec.digital.usermanagement.ui.common.RaldetecWebView

@Composable
fun UserProfileComposeWebView(
    url: () -> String,
    cookie: String,
    onLogout: () -> Unit,
    progress: (WebsiteLoadingState) -> Unit,
) {
    // Read here during composition, because stringResource is composable and configureWebView is a
    // plain function.
    val logoutUrl = stringResource(id = R.string.sso_logout_endpoint)
    CustomerWebView(url, false) {
        configureWebView(
            progress,
            cookie,
            onLogout,
            logoutUrl,
            this
        )
    }
}

fun configureWebView(
progress: (WebsiteLoadingState) -> Unit,
cookie: String,
onLogout: () -> Unit,
logoutUrl: String,
raldetecWebView: RaldetecWebView
) {
    raldetecWebView.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            progress(WebsiteLoadingState.Loading(newProgress))
            super.onProgressChanged(view, newProgress)
        }
    }
    raldetecWebView.webViewClient = object : RaldetecSsoWebViewClient(
        raldetecWebView,
        raldetecWebView.context,
        cookie
    ) {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A null error has a null description, and Kotlin's toString on null gives the text
            // "null", so the caller then receives Error("null").
            progress(WebsiteLoadingState.Error(error?.description.toString()))
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // This is only a side effect: the result still comes from the superclass, so a logout
            // URL is not blocked here.
            handleLogoutRedirect(logoutUrl, request, onLogout)
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}

fun handleLogoutRedirect(logoutUrl: String, request: WebResourceRequest?, onLogout: () -> Unit) {
    // This is a prefix match, so the endpoint followed by a query string also counts; a null
    // request or URL gives false.
    if (request?.url?.toString()?.startsWith(logoutUrl) == true) {
        onLogout()
    }
}
