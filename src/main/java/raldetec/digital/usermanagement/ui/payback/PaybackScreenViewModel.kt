/*
 * Drives the Payback linking screen. loadData fetches a verification token from the SSO data
 * source, and TokenMapper hashes it into paybackLoadingState. The screen can then pass a token to
 * openCustomWebview, which opens a Custom Tab. When the activity resumes after a successful
 * launch, onResume finishes it. linkPayback sends an auth code and state to the data source and
 * reports the outcome through paybackConnectState. Every Rx subscription goes into one
 * CompositeDisposable that onCleared disposes, and loadingWebsiteState is written by the token
 * path, the launch path and updateLoadingProgress.
 */
package raldetec.digital.usermanagement.ui.payback

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.util.LogUtil
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.ui.UserManagement.NavDestination
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.security.MessageDigest
import java.util.Base64
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaybackScreenViewModel @Inject constructor(
    private val ssoDataSource: SsoDataSource,
    private val analyticsManager: AnalyticsManager
) : ViewModel(), PaybackScreen.ViewModel {

    /**
     * Must be assigned before navigateToOverview runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit
    /**
     * Starts as Loading(true), so progress shows before any token or launch result arrives.
     */
    override val loadingWebsiteState: MutableState<WebsiteLoadingState> =
        mutableStateOf(WebsiteLoadingState.Loading(true))

    override val paybackConnectState: MutableState<PaybackConnectState?> =
        mutableStateOf(null)

    /**
     * Becomes true only after launchUrl returns without throwing; onResume relies on it.
     */
    override val openedWebview = mutableStateOf(false)
    /**
     * Only linkPayback writes this, setting it to false; nothing here sets it back to true.
     */
    override val fetchToken = mutableStateOf(true)
    /**
     * Stays LoadingToken until TokenMapper or a failed request replaces it with a hashed token or LoadingError.
     */
    override val paybackLoadingState = mutableStateOf<PaybackLoadingState>(PaybackLoadingState.LoadingToken)

    private val disposables = CompositeDisposable()

    class ErrorConsumer(private val model: PaybackScreenViewModel) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // A throwable with a null message yields an Error with an empty message.
            model.paybackConnectState.value =
                PaybackConnectState.Error(message = it.message.orEmpty())
        }
    }

    class SuccessConsumer(private val model: PaybackScreenViewModel) : Consumer<String> {
        override fun accept(it: String) {
            model.paybackConnectState.value = PaybackConnectState.Success(message = it)
        }
    }

    /**
     * A non-empty token becomes a hashed PaybackLoadingState.Token. An empty token fails both
     * states, the same outcome as a request error in loadData.
     */
    class TokenMapper(private val model: PaybackScreenViewModel) : Function<String, Unit> {
        override fun apply(t: String) {
            if (t.isNotEmpty()) {
                model.paybackLoadingState.value = PaybackLoadingState.Token(token = model.hashVerificationToken(t))
            } else {
                model.loadingWebsiteState.value = WebsiteLoadingState.Error()
                model.paybackLoadingState.value = PaybackLoadingState.LoadingError
            }
        }
    }

    override fun linkPayback(authCode: String, state: String) {
        fetchToken.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // Results reach paybackConnectState only through the doOn callbacks. The empty error
            // handler in subscribe keeps a failure from going to the Rx global error handler.
            ssoDataSource.linkPayback(
                authCode,
                state,
                "https://test.login.example/actions/payback/accountbinding?new=test"
            ).doOnError(ErrorConsumer(this@PaybackScreenViewModel))
                .doOnSuccess(SuccessConsumer(this@PaybackScreenViewModel))
                .subscribe({ }, { })
                .also { disposables.add(it) }
        }
    }

    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            ssoDataSource.getVerificationToken("YOUR_CLIENT_ID")
                .map(TokenMapper(this@PaybackScreenViewModel))
                .subscribe({ }, {
                    loadingWebsiteState.value = WebsiteLoadingState.Error()
                    paybackLoadingState.value = PaybackLoadingState.LoadingError
                })
                .also { disposables.add(it) }
        }
    }

    override fun navigateToOverview() {
        onNavigate(NavDestination.Overview)
    }

    override fun onResume(activity: Activity) {
        // If the Custom Tab Webview was opened close the activity again
        if (openedWebview.value) {
            activity.finish()
        }
    }

    override fun openCustomWebview(token: String, context: Context, url: String) {
        // Shadows the url parameter. A url without a query gains the token and client parameters,
        // in that order.
        val url = Uri.parse(url).buildUpon()
            .appendQueryParameter("token", token)
            .appendQueryParameter("client", "YOUR_CLIENT_ID")
            .build()

        (CustomTabsIntent.Builder().apply {
            setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out)
            setShowTitle(true)
            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        }).build().apply {
            try {
                // A launch that throws, such as ActivityNotFoundException when nothing can handle
                // the intent, skips both lines below and reports Error instead.
                launchUrl(context, url)
                openedWebview.value = true
                updateLoadingProgress(WebsiteLoadingState.Finished)
            } catch (e: Exception) {
                LogUtil.logError("PaybackScreenViewModel", "Error launching custom tabs", e)
                updateLoadingProgress(WebsiteLoadingState.Error())
            }
        }
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYBACK)
    }

    override fun onCleared() {
        // Stops pending token and link requests from writing state after the model is cleared.
        disposables.dispose()
        super.onCleared()
    }

    override fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState) {
        when (websiteLoadingState) {
            is WebsiteLoadingState.Error -> loadingWebsiteState.value = websiteLoadingState
            is WebsiteLoadingState.Loading -> {
                // Loading(false) becomes Finished, so the screen only sees one terminal success
                // state.
                if (!websiteLoadingState.loading) {
                    loadingWebsiteState.value = WebsiteLoadingState.Finished
                } else {
                    loadingWebsiteState.value = websiteLoadingState
                }
            }
            WebsiteLoadingState.Finished -> loadingWebsiteState.value = websiteLoadingState
        }
    }

    /**
     * Hashes the passed [verificationToken] with the [ClientSecret.verificationTokenSecret]
     * (SHA-256, hex string truncated to 64 characters, then Base64 encoded)
     */
    fun hashVerificationToken(verificationToken: String): String {
        // The token comes first and the appended value second, so the same token always hashes to
        // the same output.
        val verificationTokenSecret = verificationToken + ClientSecret.verificationTokenSecret
        val bytes = MessageDigest
            .getInstance("SHA-256")
            .digest(verificationTokenSecret.toByteArray())
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
        // Base64 of those 64 ASCII bytes is 88 characters ending in "==".
        return Base64.getEncoder()
            .encodeToString(bytes.joinToString("") { "%02x".format(it) }.take(64)
                .toByteArray())
    }
}
