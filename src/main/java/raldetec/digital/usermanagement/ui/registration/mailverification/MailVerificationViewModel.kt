package raldetec.digital.usermanagement.ui.registration.mailverification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.database.entity.DbUser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.registration.UserRegistrationData
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.SsoRegistrationException
import raldetec.digital.usermanagement.ui.UserManagement
import raldetec.digital.usermanagement.ui.registration.mailverification.MailVerificationScreen.UiState

import javax.inject.Inject

/**
 * Waits for the user to confirm the e-mail address of a new registration. Each time the screen is
 * resumed (the user comes back from the mail app) it asks the sign-in service for the account's
 * token: while the address is not confirmed the screen stays pending; once it is, the user is
 * logged in to the app and led on to the welcome screen.
 */
class MailVerificationViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val userDataSource: UserDataSource,
    private val userRegistrationData: UserRegistrationData,
    private val ssoDataSource: SsoDataSource,
    private val genussPreferencesDataSource: GenussPreferencesDataSource,
) : ViewModel(), MailVerificationScreen.ViewModel {

    override lateinit var onNavigate: (UserManagement.NavDestination) -> Unit

    override val uiState: MutableState<UiState> = mutableStateOf(UiState.Loading)

    private val disposables = CompositeDisposable()

    private fun pendingEmail(): String =
        ssoDataSource.getPendingRegistrationData()?.email ?: userRegistrationData.email.orEmpty()

    override fun onCreate() {
        uiState.value = UiState.Pending(pendingEmail())
    }

    override fun onResume() {
        // Nothing to check without a stored verification token, or after the login has failed.
        if (ssoDataSource.getPendingRegistrationData()?.verificationToken == null ||
            uiState.value is UiState.VpLoginError
        ) {
            return
        }
        uiState.value = UiState.Loading
        ssoDataSource.getRegistrationAccessToken()
            .map { AuthResult.Authorized(it.access_token) }
            .flatMap { authorized ->
                userDataSource.loginUser(authorized)
                    .singleOrError()
                    .onErrorResumeNext { Single.error(SsoRegistrationException.VpLoginNotPossible()) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onRegistrationCompleted(it) },
                onError = { error ->
                    uiState.value = if (error is SsoRegistrationException.VpLoginNotPossible) {
                        UiState.VpLoginError
                    } else {
                        // Not confirmed yet (or not reachable): the user can confirm and come back.
                        UiState.Pending(pendingEmail())
                    }
                }
            )
            .addTo(disposables)
    }

    private fun onRegistrationCompleted(dbUser: DbUser) {
        analyticsManager.trackEvent(Event.REGISTRATION_SUCCESSFUL)
        genussPreferencesDataSource.setFirstLogin()
        onNavigate(
            if (dbUser.shops.activeShop != null) {
                UserManagement.NavDestination.WelcomeWithMarket
            } else {
                UserManagement.NavDestination.WelcomeWithoutMarket
            }
        )
    }

    override fun onPause() {
        // A check still running when the user leaves is dropped; the next resume starts a new one.
        disposables.clear()
    }

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onOpenMailsClicked() {
        onNavigate(UserManagement.NavDestination.OpenMailApp())
    }

    override fun onLoginClicked() {
        // The account exists now: the user logs in from the app's start.
        ssoDataSource.clearPendingRegistrationData()
        onNavigate(UserManagement.NavDestination.CloseToIntro)
    }

    override fun onCloseClicked() {
        onNavigate(UserManagement.NavDestination.CloseToIntro)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.REGISTRATION_STEP2)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
