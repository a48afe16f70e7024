/*
 * Shows a full-size WebView in Compose that loads one URL, shows a centred loading animation while
 * pages load, and sends system back presses into web history. The view's client calls the
 * backNavigation and isWebViewLoading callbacks. These write Compose state, which enables the
 * BackHandler and shows or hides the animation.
 */
package raldetec.digital.usermanagement.ui.common

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import raldetec.digital.widget.LoadingAnimation

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CustomerWebView(
    url: () -> String,
    trackLoading: Boolean = true,
    configure: RaldetecWebView.() -> Unit = {
        webViewClient = RaldetecWebViewClient(this)
    }
) {
    // Starts as true when tracking, so the animation shows before the first page starts; with
    // trackLoading false it stays false because the callback ignores updates.
    var isLoading by remember { mutableStateOf(trackLoading) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Not remembered: it starts as null on each recomposition, is set by update below and is
        // read by BackHandler when back is pressed.
        var webView: RaldetecWebView? = null
        var canGoBack by remember { mutableStateOf(false) }

        // Enabled only while the page has history, so back presses otherwise fall through to the
        // screen's normal handling.
        BackHandler(enabled = canGoBack) {
            webView?.goBack()
        }
        AndroidView(
            factory = { context ->
                RaldetecWebView(context = context).apply {

                    // The default configure installs a RaldetecWebViewClient, whose page events
                    // reach the two callbacks assigned below.
                    configure.invoke(this)

                    backNavigation = {
                        canGoBack = it
                    }

                    isWebViewLoading = {
                        if (trackLoading) {
                            isLoading = it
                        }
                    }

                    with(settings) {
                        // Keeps the default agent and appends " RaldetecApp".
                        userAgentString = userAgentString + " " + WEBVIEW_USER_AGENT_NAME
                        @SuppressLint("SetJavaScriptEnabled")
                        javaScriptEnabled = true

                        domStorageEnabled = true
                    }

                    // url() is read only here in the factory, which runs once per view, so a later
                    // change in its result does not reload the page.
                    loadUrl(url())
                }
            },
            modifier = Modifier
                .fillMaxSize(),
            update = {
                webView = it
            }
        )

        if (isLoading) {
            LoadingAnimation(modifier = Modifier.align(Alignment.Center))
        }
    }
}

private const val WEBVIEW_USER_AGENT_NAME = "RaldetecApp"
