/*
 * Extends the base client so that every URL-override check first stores an identity cookie in the
 * shared CookieManager, with third-party cookies allowed for the view, and then lets the base
 * client decide.
 */
package raldetec.digital.usermanagement.ui.common

import android.content.Context
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import raldetec.digital.usermanagement.R

open class RaldetecSsoWebViewClient(
    raldetecWebView: RaldetecWebView,
    val context: Context,
    val identityCookie: String
) : RaldetecWebViewClient(raldetecWebView) {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // HTTP auth requests are deliberately ignored
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        with(CookieManager.getInstance()) {
            acceptCookie()
            // The cookie's URL comes from a string resource, and the cookie is set again on each
            // override check rather than once.
            setCookie(context.getString(R.string.cookie_profile), identityCookie)
            setAcceptThirdPartyCookies(view, true)
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
