/*
 * Builds an encoded login payload for the smart shopping screen, exposes it through Compose state,
 * and then runs a five-minute validity countdown. loadData drives the flow. It sets viewState to
 * Loading and requests a verification token. On success it stores Success and starts a coroutine
 * countdown, which writes into Success's validityCountdown once a second and ends by switching to
 * Timeout. A failed request produces Error instead.
 */
package raldetec.digital.usermanagement.ui.smartshoppinglogin

import android.os.CountDownTimer
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.SmartShoppingLoginContent
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.ui.UserManagement
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SmartShoppingLoginViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val ssoDataSource: SsoDataSource,
    private val userDataSource: UserDataSource
) : ViewModel(), SmartShoppingLoginScreen.ViewModel {

    /**
     * Holds the token subscription so that onCleared can dispose of it if the screen goes away
     * before the request finishes.
     */
    private val disposables = CompositeDisposable()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only one countdown runs at a time, because startCountDownTimer cancels the previous job
     * before it stores a new one.
     */
    private var countdownJob: Job? = null

    override val viewState: MutableState<SmartShoppingLoginScreen.ViewState> = mutableStateOf(
        SmartShoppingLoginScreen.ViewState.Loading
    )

    /**
     * Does nothing until the screen assigns its own navigation handler.
     */
    override var onNavigate: (UserManagement.NavDestination) -> Unit = ::ignoreNavigation

    private fun ignoreNavigation(unused: UserManagement.NavDestination) {}

    override fun trackScreen() = analyticsManager.trackScreen(Page.SMART_SHOPPING_LOGIN)

    override fun loadData() {
        viewState.value = SmartShoppingLoginScreen.ViewState.Loading
        ssoDataSource.getVerificationToken("smartshopper-app")
            .map { verificationToken ->
                val localUser = userDataSource.loadLocalUser(false)
                // If the local user has no customerId, the !! throws inside map, and RxJava routes
                // that exception to the error callback below, so the screen shows Error.
                val smartShoppingLoginContent = SmartShoppingLoginContent(
                    token = verificationToken,
                    customerId = localUser.customerId!!,
                    languageTag = Locale.getDefault().toLanguageTag()!!
                )
                // The JSON is Base64-encoded and prefixed with a fixed tag and a semicolon, and
                // that string is what Success carries.
                val json = Gson().toJson(smartShoppingLoginContent)
                "edekaapp;${Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)}"
            }
            .subscribe({
                viewState.value = SmartShoppingLoginScreen.ViewState.Success(it)
                // Each successful load restarts the countdown from the full validity period.
                startCountDownTimer()
            }, {
                viewState.value = SmartShoppingLoginScreen.ViewState.Error
                LogUtil.logError(
                    SmartShoppingLoginViewModel::class.java,
                    "getVerificationToken() for smart shopping login failed",
                    it
                )
            })
            .addTo(disposables)
    }

    private fun startCountDownTimer() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(Dispatchers.Main) {
            val millis = VALIDITY_DURATION
            val step = 1000L

            // Steps from 300000 down to 0 in 1000 ms steps, which is 301 ticks. The delay comes
            // first, so 5:00 appears after one second, and Timeout follows the 0:00 tick.
            for (i in millis downTo 0 step step) {
                delay(1000)

                // For i = 65000 this gives 1 minute and 65 % 60 = 5 seconds, so it shows 1:05.
                val time = String.format(
                    Locale.GERMANY,
                    "%d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(i),
                    TimeUnit.MILLISECONDS.toSeconds(i) % 60,
                )
                (viewState.value as? SmartShoppingLoginScreen.ViewState.Success)
                    ?.apply {
                        validityCountdown.value = time
                    } ?: run {
                    // Happens when, for example, loadData has reset the state to Loading.
                    // Cancelling makes the next delay throw CancellationException, so the loop
                    // stops instead of ticking on.
                    countdownJob?.cancel()
                    LogUtil.logError(
                        SmartShoppingLoginViewModel::class.java,
                        "startCountDownTimer() - Couldn't update countdown value because viewState is not Success"
                    )
                }
            }

            viewState.value = SmartShoppingLoginScreen.ViewState.Timeout
        }
    }

    /**
     * viewModelScope cancels countdownJob by itself, and clearing the disposables drops a token
     * request that is still in flight.
     */
    override fun onCleared() {
        disposables.clear()
        countDownTimer?.cancel()
        super.onCleared()
    }

    companion object {
        /**
         * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
         */
        private const val VALIDITY_DURATION = 1000 * 60 * 5L
        /**
         * Matches the text that the first countdown tick writes for 300000 ms.
         */
        internal const val COUNTDOWN_INITIAL_VALUE = "5:00"
    }
}
