/*
 * Builds the challenge and result URLs from the stored remote configuration and the intent extra.
 * It then loads the challenge page with the configured API key sent as an x-api-key header. The
 * activity reports only a result code, with no data, and every exit passes through finishWith, so
 * only the first outcome counts.
 */
package com.torroro.card.core.api.secure3d

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.torroro.card.core.internal.util.storage.RemoteServicesStorage

/**
 * Shows a 3-D Secure version 1 challenge, which the secure3d service serves for the device
 * application id at {secure3d.url}/challengeV1/{id}. The page ends by loading
 * {secure3d.url}/challengeV1/{id}/result: the activity then finishes with RESULT_OK, so the caller
 * reloads the payment status. Back press, a page that cannot load or missing data finish with
 * RESULT_CANCELED.
 */
class Secure3DActivity : ComponentActivity() {

    companion object {
        const val EXTRA_DEVICE_APPLICATION_ID = "com.torroro.card.core.api.secure3d.deviceApplicationId"
    }

    /**
     * Lets finishWith act only once, so a back press after the result redirect cannot turn
     * RESULT_OK into RESULT_CANCELED.
     */
    private var finishing = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val deviceApplicationId = intent.getStringExtra(EXTRA_DEVICE_APPLICATION_ID)
        // This is null when the remote configuration has not been loaded or has no secure3d entry,
        // and the activity then cancels.
        val secure3d = RemoteServicesStorage.config?.secure3d
        // Trailing slashes are dropped so that the paths join with a single slash: a base ending
        // in "/s/" becomes ".../s/challengeV1/{id}".
        val serviceUrl = secure3d?.url?.trimEnd('/')
        if (deviceApplicationId.isNullOrEmpty() || serviceUrl.isNullOrEmpty()) {
            finishWith(Activity.RESULT_CANCELED)
            return
        }
        val challengeUrl = "$serviceUrl/challengeV1/$deviceApplicationId"
        val resultUrl = "$challengeUrl/result"

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWith(Activity.RESULT_CANCELED)
            }
        })

        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true keeps the result page from loading, and the caller reloads the
                // status instead.
                if (request.url.toString().startsWith(resultUrl)) {
                    finishWith(Activity.RESULT_OK)
                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Subresource errors are ignored; only a failing page cancels.
                if (request.isForMainFrame) {
                    finishWith(Activity.RESULT_CANCELED)
                }
            }
        }
        setContentView(webView)
        // Without a configured API key the page loads with no extra headers. The header goes only
        // on this first request.
        val headers = secure3d?.apiKey?.let { mapOf("x-api-key" to it) } ?: emptyMap()
        webView.loadUrl(challengeUrl, headers)
    }

    private fun finishWith(resultCode: Int) {
        if (finishing) return
        finishing = true
        setResult(resultCode)
        finish()
    }
}
