/*
 * Drives the authentication screen. It sets up the login and registration buttons from a remote
 * customer-service config, turns button clicks into navigation, and passes SSO results to the
 * injected SSO login presenter. Every stream it subscribes to (config, registration errors, login
 * state) is added to one CompositeDisposable, and shutdown clears it. init starts only the config
 * check, so checkForRegistrationErrors and ensureUserIsNotLoggedIn must be called on their own.
 * Any SsoLogin.Presenter member not overridden here is delegated to ssoLoginPresenter.
 */
package raldetec.digital.app.raldetec2020.ui.authentication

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
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationContract.NavigationDestination
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.SsoRegistrationException
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceConfigToggles
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The view and the SSO presenter are supplied per screen through Factory, and the data sources
 * come from the dependency graph.
 */
class AuthenticationPresenter @AssistedInject constructor(
    @Assisted val view: AuthenticationContract.View,
    @Assisted val ssoLoginPresenter: SsoLogin.Presenter,
    val analyticsManager: AnalyticsManager,
    val errorDataSource: ErrorDataSource,
    val userDataSource: UserDataSource,
    val ssoDataSource: SsoDataSource,
    val genussPreferencesDataSource: GenussPreferencesDataSource
) : AuthenticationContract.Presenter, SsoLogin.Presenter by ssoLoginPresenter {

    /**
     * shutdown uses clear rather than dispose, so this container still accepts subscriptions if
     * the presenter is started again.
     */
    override val compositeDisposable = CompositeDisposable()

    override fun init(): Unit {
        checkLoginConfig()
    }

    override fun onLoginClicked(): Unit {
        view.navigateTo(NavigationDestination.LOGIN)
    }

    override fun onRegisterClicked(): Unit {
        view.navigateTo(NavigationDestination.REGISTRATION)
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    override fun handleAuthorizationResponse(data: Intent): Unit {
        ssoLoginPresenter.handleAuthorizationResponse(data)
    }

    override fun handleLoginCanceled(intent: Intent): Unit {
        ssoLoginPresenter.handleLoginCanceled(intent)
    }

    override fun checkForRegistrationErrors() {
        errorDataSource.observeErrorOccurred()
                .subscribeBy(onNext = {
                    if (it.isError && it.error is SsoRegistrationException.NoVerificationTokenException) {
                        view.showAlreadyRegisteredDialog()
                        // Errors are cleared only after this dialog is shown, and no other error
                        // case clears them.
                        errorDataSource.clearErrors()
                    }
                }).addTo(compositeDisposable)
    }

    /**
     * Only LOGGED_IN navigates to the overview, and other states leave the screen as it is. A
     * stream error is only logged, so the user stays on this screen.
     */
    override fun ensureUserIsNotLoggedIn() {
        userDataSource.observeCurrentLoginState()
                .subscribeBy(
                        onError = { logLoginStateError(it) },
                        onNext = { loginStatus -> navigateIfLoggedIn(loginStatus) })
                .addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    override fun checkLoginConfig() {
        ssoDataSource.getCustomerServiceConfig()
                .subscribeBy(
                        onError = { handleLoginConfigError(it) },
                        onSuccess = { applyLoginConfig(it) })
                .addTo(compositeDisposable)
    }

    private fun handleLoginConfigError(throwable: Throwable) {
        // When the fetch fails, the button layout falls back to the value saved by the last
        // successful applyLoginConfig. An earlier fetch therefore still decides the layout.
        view.setupAuthenticateButtons(genussPreferencesDataSource.loginWithoutRegister)
    }

    private fun applyLoginConfig(config: CustomerServiceConfigToggles) {
        // The toggle is saved before the view is updated, so a later failed fetch falls back to
        // this newest value.
        genussPreferencesDataSource.loginWithoutRegister = config.loginWithoutRegistration
        view.setupAuthenticateButtons(config.loginWithoutRegistration)

    }

    private fun logLoginStateError(throwable: Throwable) {
        LogUtil.logError(AuthenticationPresenter::class, "Login state fetch error", throwable)
    }

    private fun navigateIfLoggedIn(loginStatus: LoginState) {
        if (loginStatus == LoginState.LOGGED_IN) {
            view.navigateTo(NavigationDestination.OVERVIEW)
        }
    }


    /**
     * Cancels every subscription started above, so the view gets no callbacks after this.
     */
    override fun shutdown() = compositeDisposable.clear()

    @AssistedFactory
    interface Factory {

        // Callers pass the per-screen view and SSO presenter, and the remaining constructor
        // parameters are injected.
        fun create(view: AuthenticationContract.View, presenter: SsoLogin.Presenter): AuthenticationPresenter
    }
}
