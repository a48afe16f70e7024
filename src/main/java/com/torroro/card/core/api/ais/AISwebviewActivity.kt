/*
 * Hosts the consent flow in a full-screen WebView and reports how it ended only through the
 * activity result code, with no result data. onCreate checks the two URL extras, registers a back
 * handler and then loads the consent page. Every exit goes through finishWith, which the finishing
 * flag limits to a single setResult and finish. Navigation is watched in two WebView callbacks, so
 * a return to the IBAN service URL is caught whether it arrives as an override or as a page start.
 */
package com.torroro.card.core.api.ais

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Shows the bank's consent page (authorizationUrl). When the bank sends the user back to the IBAN
 * service, the activity finishes with RESULT_CONSENT_FINISHED and AISManager asks the service for
 * the account status. Back press finishes with RESULT_USER_CANCELLED, a page that cannot load with
 * RESULT_LOADING_FAILED, missing extras with RESULT_MISSING_DATA.
 */
class AISwebviewActivity : ComponentActivity() {

    companion object {
        const val EXTRA_TOKEN_APPLICATION_ID = "com.torroro.card.core.api.ais.tokenApplicationId"
        const val EXTRA_AUTHORIZATION_URL = "com.torroro.card.core.api.ais.authorizationUrl"
        const val EXTRA_IBAN_SERVICE_URL = "com.torroro.card.core.api.ais.ibanServiceUrl"

        /**
         * The codes start at 2, so none collides with RESULT_OK (-1), RESULT_CANCELED (0) or
         * RESULT_FIRST_USER (1).
         */
        const val RESULT_MISSING_DATA = 2
        const val RESULT_USER_CANCELLED = 3
        const val RESULT_LOADING_FAILED = 4
        const val RESULT_CONSENT_FINISHED = 5
    }

    /**
     * Both callbacks can report the same return to the service, and a back press or error may
     * follow it. Only the first outcome is kept.
     */
    private var finishing = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val authorizationUrl = intent.getStringExtra(EXTRA_AUTHORIZATION_URL)
        val ibanServiceUrl = intent.getStringExtra(EXTRA_IBAN_SERVICE_URL)
        // An empty string counts as missing, so the activity finishes before any view is built.
        if (authorizationUrl.isNullOrEmpty() || ibanServiceUrl.isNullOrEmpty()) {
            finishWith(RESULT_MISSING_DATA)
            return
        }

        // Tied to this activity's lifecycle. A back press never steps back through the WebView
        // history; it ends the flow as a cancel.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWith(RESULT_USER_CANCELLED)
            }
        })

        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the service page itself; any other URL
            // loads normally.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return isBackAtService(request.url.toString(), ibanServiceUrl)
            }

            // Checked here as well because shouldOverrideUrlLoading is not called for loads
            // started by loadUrl. The return value is ignored.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                isBackAtService(url, ibanServiceUrl)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other subresources are ignored; only a failing
                // page ends the flow.
                if (request.isForMainFrame) {
                    finishWith(RESULT_LOADING_FAILED)
                }
            }
        }
        setContentView(webView)
        webView.loadUrl(authorizationUrl)
    }

    private fun isBackAtService(url: String, ibanServiceUrl: String): Boolean {
        // A prefix match, so the service URL followed by any path or query counts as the return.
        if (url.startsWith(ibanServiceUrl)) {
            finishWith(RESULT_CONSENT_FINISHED)
            return true
        }
        return false
    }

    private fun finishWith(resultCode: Int) {
        if (finishing) return
        finishing = true
        setResult(resultCode)
        finish()
    }
}
