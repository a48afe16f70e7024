/*
 * Follows the WebView's page events and reports back-history availability and loading state to the
 * RaldetecWebView. Loading is reported as true when a page starts and as false when it finishes.
 * Back availability is reported when a page starts and whenever a resource load finds that it has
 * changed.
 */
package raldetec.digital.usermanagement.ui.common

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

open class RaldetecWebViewClient(private val raldetecWebView: RaldetecWebView) : WebViewClient() {
    private var canGoBack = false
    private var isLoading = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val canGoBack = view.canGoBack()
        this.canGoBack = canGoBack
        raldetecWebView.informCanGoBack(canGoBack)
        isLoading = true
        raldetecWebView.informLoading(isLoading)
    }

    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        // Reports only on a change. For example, if the stored value is false and the view now
        // returns true, there is a single call with true.
        if (canGoBack != view.canGoBack()) {
            raldetecWebView.informCanGoBack(view.canGoBack())
        }
        canGoBack = view.canGoBack()
        // Not reported here: onPageStarted reports true and onPageFinished false, as resources
        // also load after a page has finished.
        if (!isLoading) {
            isLoading = true
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading = false
        raldetecWebView.informLoading(isLoading)
    }
}
