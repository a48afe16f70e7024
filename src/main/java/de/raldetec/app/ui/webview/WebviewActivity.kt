package de.raldetec.app.ui.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import de.raldetec.analytics.data.Page
import de.raldetec.app.R
import de.raldetec.app.databinding.ActivityWebviewBinding

/**
 * Shows one of the app's web pages ([WebviewPage]) or, for pages that take one, a given URL.
 */
class WebviewActivity : AppCompatActivity(), WebviewContract.View {

    /**
     * The web pages of the app, each with its address (a string resource) and the page tracked
     * when it is shown.
     */
    enum class WebviewPage(@StringRes val urlResId: Int, val trackingPage: Page) {
        CHANGE_DATA(R.string.Link_ChangeData, Page.PROFILE_EDIT),
        FAQ(R.string.Link_Faq, Page.PROFILE_FAQ),
        FORGOT_PASSWORD(R.string.Link_ForgotPassword, Page.FORGOT_PASSWORD),
        IMPRINT(R.string.Link_Imprint, Page.IMPRINT),
        MARKET_LOTTERY_CONDITIONS(R.string.Link_MarketLotteryConditions, Page.PROMOTION_CODE),
        MARKET_LOTTERY_PRIVACY(R.string.Link_MarketLotteryPrivacy, Page.PROMOTION_CODE),
        PAYMENT_FORGOT_PIN(R.string.Link_PaymentForgotPin, Page.PAYMENT_PIN_FORGOT_PIN),
        PAYMENT_REGISTRATION_PENDING(R.string.Link_PaymentRegistrationPending, Page.PAYMENT_REGISTRATION_VERIFICATION_BANK_ACCOUNT),
        PAYMENT_REGISTRATION_PRIVACY(R.string.Link_PaymentRegistrationPrivacy, Page.PROFILE_PRIVACY_PAYMENT),
        PRIVACY(R.string.Link_Privacy, Page.PRIVACY),
        TERMS(R.string.Link_Terms, Page.TERMS_AND_CONDITIONS),
        TRACING_SCAN_INFO(R.string.Link_TracingInfo, Page.TRACING_SCAN_INFO)
    }

    private lateinit var binding: ActivityWebviewBinding
    /**
     * Built with the activity as its view; init and shutdown bracket it in onCreate and onDestroy.
     */
    private val presenter: WebviewContract.Presenter = WebviewPresenter(this)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.init()

        // A link (raldetec://imprint, raldetec://terms) names its page by its host.
        val page = intent.getSerializableExtra(EXTRA_PAGE) as? WebviewPage
            ?: WebviewPage.values().firstOrNull { it.name.equals(intent.data?.host, true) } ?: WebviewPage.FAQ
        // A given URL wins over the page's own address.
        val url = intent.getStringExtra(EXTRA_URL) ?: getString(page.urlResId)

        // JavaScript and DOM storage are on for every page; a plain WebViewClient keeps links
        // loading in this WebView rather than handing them to another app.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = WebViewClient()
        // Only a first start loads the URL; on recreation restoreState brings back the history
        // saved in onSaveInstanceState, and the computed URL goes unused.
        if (savedInstanceState == null) {
            binding.webview.loadUrl(url)
        } else {
            binding.webview.restoreState(savedInstanceState)
        }
        // Tracked on each onCreate, recreation included.
        presenter.trackScreen(page.trackingPage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webview.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView: WebView = binding.webview
        // Back steps through the WebView's history and closes the activity only once nothing is
        // left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        presenter.shutdown()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_PAGE = "EXTRA_WEBVIEW_PAGE"
        const val EXTRA_URL = "EXTRA_WEBVIEW_URL"

        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context?, page: WebviewPage, url: String? = null): Intent =
            Intent().apply {
                // With a null context no class is set, so the Intent names no component.
                context?.let { setClass(it, WebviewActivity::class.java) }
                // Started from a context that is no activity (the application's), it needs a task.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_PAGE, page)
                // Only a non-null URL is put, so onCreate falls back to the page's address.
                url?.let { putExtra(EXTRA_URL, it) }
            }
    }
}
