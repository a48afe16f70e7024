/*
 * Drives the promotion code authentication screen. It fetches the customer service login config to
 * decide which authenticate buttons the view shows. It also watches the user's login state and
 * sends the view to the landing page once the user is logged in, and it forwards SSO login intents
 * and results to the SSO presenter it was given. Every subscription goes into one
 * CompositeDisposable, and shutdown clears it. The check methods therefore run between creation
 * and shutdown, and a failed config fetch falls back to the value last stored in preferences.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication

import android.annotation.SuppressLint
import android.content.Intent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceConfigToggles
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Built through the assisted Factory: the caller supplies the view and the SSO presenter, and the
 * dependency graph supplies the rest.
 */
class PromotionCodeAuthenticationPresenter @AssistedInject constructor(
    @Assisted val view: PromotionCodeAuthenticationContract.View,
    @Assisted private val ssoLoginPresenter: SsoLogin.Presenter,
    private val userDataSource: UserDataSource,
    private val analyticsManager: AnalyticsManager,
    private val ssoDataSource: SsoDataSource,
    private val genussPreferencesDataSource: GenussPreferencesDataSource
): PromotionCodeAuthenticationContract.Presenter, SsoLogin.Presenter {
    override val compositeDisposable = CompositeDisposable()

    init {
        // Runs member injection on this instance through the application-wide component as soon as
        // it is constructed.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    @SuppressLint("CheckResult")
    override fun checkLoginConfig() {
        // On success the toggle is stored and then shown. On error the stored value is shown
        // instead, so the buttons still match the last successful fetch.
        ssoDataSource.getCustomerServiceConfig()
            .subscribeBy(
                onError = {
                    onLoginConfigError(it)
                },
                onSuccess = {
                    onLoginConfigReceived(it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun checkUserLoginState() {
        // Each emitted state is checked, so the view is told to navigate every time LOGGED_IN
        // arrives, not just the first time. An error is only logged and ends the subscription.
        userDataSource.observeCurrentLoginState()
            .subscribeBy(
                onError = {
                    logLoginStateError(it)
                },
                onNext = {
                    navigateToLandingpageIfLoggedIn(it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * These three methods satisfy SsoLogin.Presenter by forwarding unchanged to the injected SSO
     * presenter.
     */
    override fun getLoginIntent(): Intent? = ssoLoginPresenter.getLoginIntent()

    override fun handleAuthorizationResponse(data: Intent) = ssoLoginPresenter.handleAuthorizationResponse(data)

    override fun handleLoginCanceled(intent: Intent) = ssoLoginPresenter.handleLoginCanceled(intent)

    private fun onLoginConfigReceived(config: CustomerServiceConfigToggles) {
        // Persisting the toggle before updating the view lets a later failed fetch fall back to
        // this newest value.
        genussPreferencesDataSource.loginWithoutRegister = config.loginWithoutRegistration
        view.setupAuthenticateButtons(config.loginWithoutRegistration)
    }

    private fun onLoginConfigError(throwable: Throwable) {
        view.setupAuthenticateButtons(genussPreferencesDataSource.loginWithoutRegister)
    }

    private fun logLoginStateError(throwable: Throwable) {
        LogUtil.logError(PromotionCodeAuthenticationPresenter::class, "Login state fetch error", throwable)
    }

    private fun navigateToLandingpageIfLoggedIn(loginStatus: LoginState) {
        // Any other state is ignored, and the user stays on the authentication screen.
        if (loginStatus == LoginState.LOGGED_IN) {
            view.navigateTo(PromotionCodeAuthenticationContract.Destination.LANDINGPAGE)
        }
    }

    /**
     * Nothing happens here; work starts only when the view calls checkLoginConfig or
     * checkUserLoginState.
     */
    override fun init() {}

    override fun shutdown() {
        // clear disposes the current subscriptions but keeps the container usable, so checks
        // subscribed after shutdown still work and are tracked.
        compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // The spread operator passes the vararg dimensions on to the analytics manager unchanged.
        analyticsManager.trackScreen(page, *dimension)
    }

    @AssistedFactory
    interface Factory {
        /**
         * The SSO presenter passed here becomes the delegate for getLoginIntent,
         * handleAuthorizationResponse and handleLoginCanceled.
         */
        fun create(view: PromotionCodeAuthenticationContract.View, presenter: SsoLogin.Presenter): PromotionCodeAuthenticationPresenter
    }
}
