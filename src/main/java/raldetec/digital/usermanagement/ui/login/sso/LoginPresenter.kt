/*
 * Runs the SSO login for one view. It hands out the login intent, and when the authorization
 * response comes back it turns it into an AuthResult, logs the user in and reports success or
 * failure to the view. The view comes from the assisted factory, and the other collaborators are
 * injected. The work runs as an RxJava chain held in compositeDisposable, which shutdown clears.
 * Loading is shown at the start of handleAuthorizationResponse and hidden in doFinally, whatever
 * the outcome.
 */
package raldetec.digital.usermanagement.ui.login.sso

import android.content.Intent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.data.rating.RatingDataSource
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.database.entity.DbUser
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class LoginPresenter @AssistedInject constructor(
    @Assisted private val view: SsoLogin.View,
    private val ssoDataSource: SsoDataSource,
    private val errorDataSource: ErrorDataSource,
    private val ratingDataSource: RatingDataSource,
    private val analyticsManager: AnalyticsManager,
    private val userDataSource: UserDataSource,
    private val favoriteShopUseCase: AddFavoriteShopUseCase,
) : SsoLogin.Presenter {

    /**
     * Holds the login subscription so that shutdown can drop it; clear, unlike dispose, leaves the
     * container usable for later logins.
     */
    override val compositeDisposable = CompositeDisposable()

    @AssistedFactory
    interface Factory {
        fun create(view: SsoLogin.View): LoginPresenter
    }

    override fun getLoginIntent(): Intent? = ssoDataSource.getLoginIntent()

    override fun init() {}

    override fun handleLoginCanceled(intent: Intent) {
        ssoDataSource.handleLoginCanceled(intent)
    }

    override fun handleAuthorizationResponse(data: Intent) {
        view.showLoading(true)

        fun loadLastShop() {
            favoriteShopUseCase.loadLastShopAfterLogin()
        }
        // Only an Authorized result reaches the user data source; NotAuthorized and Anonymous
        // throw inside flatMap, which RxJava turns into an error and so into the failed-login
        // dialog.
        fun loginWithAuthResult(authResult: AuthResult): Single<DbUser> = when (authResult) {
            is AuthResult.Authorized -> userDataSource.loginUser(authResult)
                .doOnComplete { loadLastShop() }
                .singleOrError()
            AuthResult.NotAuthorized, AuthResult.Anonymous -> throw AuthenticationException(AuthenticationException.ErrorType.CREDENTIALS_INVALID)
        }

        ssoDataSource
            .handleResult(data)
            .flatMap { user: AuthResult -> loginWithAuthResult(user) }
            .doFinally { hideLoading() }
            .subscribeBy(
                onSuccess = { handleLoginCompleted(it) },
                onError = { view.showLoginFailedDialog() },
            )
            .addTo(compositeDisposable)
    }

    private fun hideLoading() {
        view.showLoading(false)
    }

    /**
     * Runs only on success: it records authentication, the rating timestamp and the login event,
     * adds a tap event with login dimensions only when the user has an active shop, and tells the
     * view last.
     */
    private fun handleLoginCompleted(dbUser: DbUser) {
        errorDataSource.authenticationDone()
        ratingDataSource.storeAppLoginTimestamp()
        analyticsManager.trackEvent(Event.LOGIN)

        dbUser.shops.getActiveShop()?.toShop()?.let { activeShop ->
            analyticsManager.trackEvent(
                Event.BUTTON_TAP,
                *ATIDimensionHelper.getLoginAndLogoutDimensions(Page.LOGIN, activeShop, "Login"),
            )
        }
        view.onLoginCompleted(dbUser)
    }

    override fun shutdown() {
        compositeDisposable.clear()
    }
}
