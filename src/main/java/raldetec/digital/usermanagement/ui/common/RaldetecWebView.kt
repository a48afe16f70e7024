/*
 * Wraps a WebView so that back-availability and loading changes go to replaceable callbacks; these
 * do nothing until a host assigns them.
 */
package raldetec.digital.usermanagement.ui.common

import android.content.Context
import android.webkit.WebView

class RaldetecWebView(context: Context) : WebView(context) {
    var backNavigation: (Boolean) -> Unit = {}

    var isWebViewLoading: (Boolean) -> Unit = {}

    fun informCanGoBack(canGoBack: Boolean) =
        backNavigation(canGoBack)

    fun informLoading(loading: Boolean) =
        isWebViewLoading(loading)
}
