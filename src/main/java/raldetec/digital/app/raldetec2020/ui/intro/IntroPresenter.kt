/*
 * Drives the intro screen. It fills the pager with six onboarding images, routes login and
 * register taps either to single sign-on or to an account dialog, and watches the user's login
 * state to pick where the app goes next. Dependencies are field-injected from the application
 * component in the constructor, so they are set before any contract method runs. Every Rx
 * subscription is added to compositeDisposable, which shutdown clears. The login-state
 * subscription is also kept on its own so it can be disposed once a destination is chosen and
 * restarted by checkUserLoginState.
 */
package raldetec.digital.app.raldetec2020.ui.intro

import android.content.Intent
import android.annotation.SuppressLint
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.data.rating.RatingDataSource
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.data.user.UserAccount
import de.raldetec.data.user.UserAccountState
import de.raldetec.database.entity.DbUser
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.ui.intro.data.IntroPagerSourceItem
import raldetec.digital.usermanagement.data.crashlytics.AuthServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.SsoRegistrationException
import raldetec.digital.usermanagement.data.sso.trackError
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceConfigToggles
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val DELAY_TO_GIVE_RENDERING_A_CHANCE = 500L

class IntroPresenter(val view: IntroContract.View) : IntroContract.Presenter {

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var favoriteShopUseCase: AddFavoriteShopUseCase

    @Inject
    lateinit var genussPreferencesDataSource: GenussPreferencesDataSource

    @Inject
    lateinit var ssoDataSource: SsoDataSource

    @Inject
    lateinit var ratingDataSource: RatingDataSource

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * The images appear in this order, and each item carries its drawable resource id as payload.
     */
    private val pagerItems: List<IntroPagerSourceItem> = mutableListOf(
            IntroPagerSourceItem(R.drawable.onboarding_01),
            IntroPagerSourceItem(R.drawable.onboarding_02),
            IntroPagerSourceItem(R.drawable.onboarding_03),
            IntroPagerSourceItem(R.drawable.onboarding_04),
            IntroPagerSourceItem(R.drawable.onboarding_05),
            IntroPagerSourceItem(R.drawable.onboarding_06)
    )
    /**
     * Assigned only by checkUserLoginState, which checks isInitialized before disposing an earlier
     * subscription.
     */
    private lateinit var loginStateDisposable: Disposable
    /**
     * It is set once a branch has navigated or shown the shop dialog, so later emissions of the
     * combined stream do nothing. checkUserLoginState resets it to false.
     */
    private var navigationDone: Boolean = false

    init {
        // Injection runs during construction, so every lateinit field is ready when the
        // constructor returns. Reading one before this would throw
        // UninitializedPropertyAccessException.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    override fun init() {
        setupViewPager()
        // If registration data from an earlier sign-up is still pending, the view goes to PENDING
        // right after the pager is filled.
        if (ssoDataSource.getPendingRegistrationData() != null) {
            view.navigateTo(IntroContract.NavigationDestination.PENDING)
        }
    }

    override fun shutdown() {
        compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }

    override fun onUserClicksOnLogin() {
        // The ShowUseExistingAccountDialog feature setting decides which of the two lambdas runs:
        // direct SSO login, or the path that may show the existing-account dialog first.
        settingsDataSource.onFeatureSupported(Feature.ShowUseExistingAccountDialog,
                { launchSsoLogin() },
                { launchLoginOrExistingAccountDialog() })
    }

    override fun onUserClicksRegister() {
        // The same feature setting picks between going straight to registration and showing the
        // existing-account dialog.
        settingsDataSource.onFeatureSupported(Feature.ShowUseExistingAccountDialog,
                { navigateToRegistration() },
                { showExistingAccountDialog() })
    }

    @SuppressLint("CheckResult")
    override fun checkLoginConfig() {
        // If the config request fails, enableAuthenticateButtons still sets up the buttons with
        // true, so the user keeps a way to log in.
        ssoDataSource.getCustomerServiceConfig()
                .subscribeBy(onError = this::enableAuthenticateButtons,
                        onSuccess = this::applyLoginConfig)
                .addTo(compositeDisposable)
    }

    override fun checkForRegistrationErrors() {
        // Only NoVerificationTokenException errors get a reaction. The subscription lives until
        // shutdown clears it.
        errorDataSource.observeErrorOccurred().subscribeBy(
                onNext = this::handleRegistrationError
        ).addTo(compositeDisposable)
    }

    override fun checkUserLoginState() {
        // Disposing the previous subscription keeps repeated calls from running two combined
        // streams at once.
        if (::loginStateDisposable.isInitialized) loginStateDisposable.dispose()
        navigationDone = false
        val userInitializationStatusResult = userDataSource.userInitializationStatus
        val userAccountResult = userDataSource.observeUserAccount()
        // Login state is delayed by 500 ms on the main thread before duplicates are dropped, so
        // the combined stream cannot emit until at least that delay has passed.
        val loginStateResult = userDataSource.observeCurrentLoginState().delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).distinctUntilChanged()
        val userResult = userDataSource.observeUser().distinctUntilChanged()

        // combineLatest emits only after all four sources have produced a value, then again on
        // each change. The combiner returns Unit, so the stream exists only for its side effects.
        loginStateDisposable = Observable.combineLatest(userInitializationStatusResult, userAccountResult, loginStateResult, userResult,
                Function4<UserDataSource.UserInitializationStatus, UserAccount, LoginState, DbUser, Unit> { userInitializationStatus, userAccount, loginState, user: DbUser ->

                    val favorites = user.shops.favorites

                    if (!navigationDone) {

                        // Branches are tested top to bottom and the first match wins. Combinations
                        // that match no branch just wait for the next emission.
                        when {
                            loginState == LoginState.NOT_ACTIVATED -> {
                                // Disposing from inside the combiner stops further emissions, so
                                // the FINISH destination is chosen at most once.
                                loginStateDisposable.dispose()
                                view.navigateTo(IntroContract.NavigationDestination.FINISH)
                                navigationDone = true
                            }

                            (loginState == LoginState.LOCKED_OUT && userAccount.userAccountState == UserAccountState.LOCKED_OUT) -> {
                                // The user is logged out and sent to BLOCKED only when both the
                                // login state and the account state are LOCKED_OUT.
                                loginStateDisposable.dispose()
                                logoutBlockedUser()
                            }

                            // A logged-out state clears SSO and local user data, then navigates to
                            // LOGGED_OUT.
                            loginState == LoginState.LOGGED_OUT -> {
                                loginStateDisposable.dispose()
                                performLogout()
                            }

                            // Example: LOGGED_IN, initialization COMPLETE, one favorite and cardId
                            // 7 leads to OVERVIEW. The same user with no favorites gets the shop
                            // selection dialog. With cardId 0 or unfinished initialization,
                            // neither branch matches.
                            loginState == LoginState.LOGGED_IN && userInitializationStatus == UserDataSource.UserInitializationStatus.COMPLETE
                                    && favorites.isNotEmpty() && user.cardId > 0 -> {
                                loginStateDisposable.dispose()
                                // User is logged in and initialized, has a favorite shop and a card,
                                // so the app just continues.
                                view.navigateTo(IntroContract.NavigationDestination.OVERVIEW)
                                navigationDone = true
                            }

                            loginState == LoginState.LOGGED_IN && userInitializationStatus == UserDataSource.UserInitializationStatus.COMPLETE
                                    && favorites.isEmpty() && user.cardId > 0 -> {
                                loginStateDisposable.dispose()
                                // User is logged in and initialized but has no favorite shop,
                                // so the shop selection dialog is shown.
                                view.showShopSelectionDialog()
                                navigationDone = true
                            }

                            (loginState == LoginState.LOCKED_OUT && userAccount.userAccountState == UserAccountState.LOCKED_OUT) -> {
                                performLogout()
                            }

                            // An anonymous user with at least one favorite goes to the overview.
                            // An anonymous user without favorites matches nothing.
                            favorites.isNotEmpty() && loginState == LoginState.ANONYMOUS -> {
                                loginStateDisposable.dispose()
                                view.navigateTo(IntroContract.NavigationDestination.OVERVIEW)
                                navigationDone = true
                            }
                        }
                    }

                }).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::logLoginStateError)
                .addTo(compositeDisposable)
    }

    /**
     * The intent may be null, and both login launchers then show the login failed dialog.
     */
    override fun getLoginIntent(): Intent? {
        return ssoDataSource.getLoginIntent()
    }

    override fun handleAuthorizationResponse(data: Intent) {
        // The loading indicator is shown before the SSO result is handled. doFinally decides later
        // whether to hide it.
        view.showLoading(true)
        ssoDataSource.handleResult(data)
                .flatMap { result ->
                    when (result) {
                        is AuthResult.Authorized -> userDataSource.loginUser(result)
                                .doOnComplete { favoriteShopUseCase.loadLastShopAfterLogin() }
                                .singleOrError()

                        // Throwing inside flatMap is delivered as onError, so these results end in
                        // onLoginError and the login failed dialog.
                        AuthResult.NotAuthorized,
                        AuthResult.Anonymous -> throw AuthenticationException(AuthenticationException.ErrorType.CREDENTIALS_INVALID)
                    }
                }.doFinally(this::hideLoadingWhenInitialized)
                .subscribeBy(onError = this::onLoginError,
                        onSuccess = this::onLoginSucceeded)
                .addTo(compositeDisposable)
    }

    override fun handleLoginCanceled(intent: Intent) {
        ssoDataSource.handleLoginCanceled(intent)
    }

    private fun setupViewPager() {
        view.setViewPagerData(pagerItems)
    }

    private fun showExistingAccountDialog() {
        view.showUseYourExistingAccountDialog()
    }

    private fun navigateToRegistration() {
        view.navigateTo(IntroContract.NavigationDestination.REGISTRATION)
    }

    private fun launchSsoLogin() {
        // also returns the intent unchanged, so the elvis branch runs only when the intent is
        // null.
        val loginIntent = getLoginIntent()
        loginIntent?.also {
            view.ssoLauncher.launch(it)
        } ?: view.showLoginFailedDialog()
    }

    private fun launchLoginOrExistingAccountDialog() {
        // A stored preference decides whether the Raldetec account dialog comes first or SSO
        // starts directly.
        if (genussPreferencesDataSource.showUseExistingRaldetecAccount()) {
            view.showUseYourExistingRaldetecAccountDialog()
        } else {
            val loginIntent = getLoginIntent()
            loginIntent?.also {
                view.ssoLauncher.launch(it)
            } ?: view.showLoginFailedDialog()
        }
    }

    /**
     * Auth errors are marked done, the login time is stored and LOGIN is tracked. The button-tap
     * event is sent only when an active shop exists and converts to a Shop.
     */
    private fun onLoginSucceeded(dbUser: DbUser) {
        errorDataSource.authenticationDone()
        ratingDataSource.storeAppLoginTimestamp()
        analyticsManager.trackEvent(Event.LOGIN)
        dbUser.shops.getActiveShop()?.toShop()?.let { activeShop ->
            analyticsManager.trackEvent(
                Event.BUTTON_TAP,
                *ATIDimensionHelper.getLoginAndLogoutDimensions(Page.LOGIN, activeShop, "Login")
            )
        }
    }

    private fun hideLoadingWhenInitialized() {
        // If initialization is still running, the loading indicator stays visible after the login
        // request finishes.
        if (userDataSource.userInitializationStatusValue.value == UserDataSource.UserInitializationStatus.COMPLETE) {
            view.showLoading(false)
        }
    }

    private fun onLoginError(throwable: Throwable) {
        view.showLoginFailedDialog()
    }

    private fun applyLoginConfig(config: CustomerServiceConfigToggles) {
        // The toggle is stored in preferences as well as applied to the buttons, so both hold the
        // same value.
        genussPreferencesDataSource.loginWithoutRegister = config.loginWithoutRegistration
        view.setupAuthenticateButtons(config.loginWithoutRegistration)
    }

    private fun handleRegistrationError(container: ErrorDataSource.Container) {
        if (container.isError && container.error is SsoRegistrationException.NoVerificationTokenException) {
            // The errors are cleared after the dialog is shown.
            view.showAlreadyRegisteredDialog()
            errorDataSource.clearErrors()
        }
    }

    private fun enableAuthenticateButtons(throwable: Throwable) {
        // Fallback when the config cannot be loaded: the buttons are set up with true.
        view.setupAuthenticateButtons(true)
    }

    private fun logLoginStateError(throwable: Throwable) {
        LogUtil.logError(IntroPresenter::class, null, throwable)
    }

    fun logoutBlockedUser() {
        // Both success and failure end at BLOCKED. On failure, error type 113 is tracked first,
        // and the empty error lambda in subscribe keeps the error from reaching RxJava's global
        // handler.
        userDataSource.logout()
                .doOnError { error ->

                    trackError(AuthServiceApiErrorLoggerErrorType(113),
                            null, "logoutUser() @ blockedUser Automatic logout error message: ${error.message}")
                    navigateToBlocked()
                }
                .subscribe({ navigateToBlocked() }, { })
                .addTo(compositeDisposable)
    }

    private fun navigateToBlocked() {
        view.navigateTo(IntroContract.NavigationDestination.BLOCKED)
    }

    private fun performLogout() {
        // SSO logout runs first, then the local user data is cleared. Either outcome navigates to
        // LOGGED_OUT on the main thread.
        ssoDataSource.logout()
        // Clear user Data
        userDataSource.logout()
                .observeOn(AndroidSchedulers.mainThread())

                .doOnError {
                    view.navigateTo(IntroContract.NavigationDestination.LOGGED_OUT)
                }
                .subscribe({
                    navigateToLoggedOut()
                }, { })
                .addTo(compositeDisposable)
    }

    private fun navigateToLoggedOut() {
        view.navigateTo(IntroContract.NavigationDestination.LOGGED_OUT)
    }
}
