/*
 * Loads the registration page in a CustomerWebView using the session-extended URL and connects the
 * page to the view model. A RegistrationHandler is registered under HANDLER_NAME, so the page sees
 * window.registrationHandler. On every page start, SCRIPT is injected so the same object is also
 * reachable through window.webkit.messageHandlers. Messages the page posts then reach
 * regViewModel.onReceived.
 */
package raldetec.digital.usermanagement.ui.registration

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import raldetec.digital.usermanagement.R
import raldetec.digital.usermanagement.data.registration.PendingRegistrationData
import raldetec.digital.usermanagement.ui.common.CustomerWebView
import raldetec.digital.usermanagement.ui.common.RaldetecWebView
import raldetec.digital.usermanagement.ui.common.RaldetecWebViewClient

// Exposes the registration handler under window.webkit.messageHandlers.
private const val SCRIPT =
    "\nwindow.webkit = {\n    messageHandlers: {\n        registrationHandler: window.registrationHandler\n    }\n}\n"

@Composable
fun RegistrationScreen(regViewModel: Registration.ViewModel) {
    val registrationUrl = stringResource(id = R.string.user_registration_endpoint)
    val userName = stringResource(id = R.string.dev_auth_username)
    val password = stringResource(id = R.string.dev_auth_password)

    // Called through the lambda below, so the URL is built on each call of that lambda rather than
    // once here.
    fun buildRegistrationUrl(): String {
        return regViewModel.addSessionInfoToUrl(url = registrationUrl)
    }

    fun configureRegistrationWebView(raldetecWebView: RaldetecWebView) {
        val client = object : RaldetecWebViewClient(raldetecWebView) {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Repeated on each page start, because a new document begins without the
                // window.webkit alias.
                raldetecWebView.evaluateJavascript(SCRIPT, ::onScriptEvaluated)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // Answers every HTTP auth challenge, for any host or realm, with the credentials
                // from resources; the superclass is not called.
                handler?.proceed(userName, password)
            }
        }

        // The JavaScript name registered here must match the name SCRIPT reads from window.
        raldetecWebView.addJavascriptInterface(
            RegistrationHandler(regViewModel),
            RegistrationHandler.HANDLER_NAME
        )
        raldetecWebView.webViewClient = client
    }

    CustomerWebView({ buildRegistrationUrl() }) {
        configureRegistrationWebView(this)
    }
}

@Composable
@Preview
fun RegistrationScreenPreview() {
    // A preview stub that returns the URL unchanged and ignores received data.
    RegistrationScreen(regViewModel = object : Registration.ViewModel {
        override fun onReceived(value: PendingRegistrationData) {}

        override fun addSessionInfoToUrl(url: String): String {
            return url
        }
    })
}

private fun onScriptEvaluated(s: String) {
}
