/*
 * Fetches the web session cookie on a background coroutine and exposes the result, together with
 * web view progress, as Compose states for ProfileScreen. Logout runs as one Rx chain: it tracks
 * an analytics event from the first user emission, then logs out remotely, then always logs out of
 * SSO locally and navigates to ProfileLogout. A failed cookie fetch also triggers that logout
 * chain. Logout subscriptions are held in a CompositeDisposable that is cleared with the view
 * model.
 */
package raldetec.digital.usermanagement.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.data.session.SessionInfoProvider
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.usermanagement.data.crashlytics.AuthServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.trackError
import raldetec.digital.usermanagement.ui.UserManagement
import raldetec.digital.usermanagement.ui.common.addSessionInfoToUrl
import raldetec.digital.usermanagement.ui.profile.WebsiteLoadingState.Error
import raldetec.digital.usermanagement.ui.profile.WebsiteLoadingState.Finished
import raldetec.digital.usermanagement.ui.profile.WebsiteLoadingState.Loading
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val userDataSource: UserDataSource,
    private val ssoDataSource: SsoDataSource,
    private val analyticsManager: AnalyticsManager,
    private val sessionInfoProvider: SessionInfoProvider
) : ViewModel(), ProfileScreen.ViewModel {
    /**
     * Must be set by the host before a logout completes, because onLogoutFinished invokes it and a
     * lateinit read before assignment throws.
     */
    override lateinit var onNavigate: ((UserManagement.NavDestination) -> Unit)
    override var profileLoadingState: MutableState<ProfileLoadingState> =
        mutableStateOf(ProfileLoadingState.LoadingCookie)

    /**
     * Starts at Loading(0) so the loading animation shows before the web view reports any
     * progress.
     */
    override val loadingWebsiteState: MutableState<WebsiteLoadingState> = mutableStateOf(
        Loading(0)
    )

    private val disposables = CompositeDisposable()

    /**
     * Only logs the failure with error type 113; doOnError does not swallow it, so the chain still
     * fails, the remote logout is skipped, and doFinally still runs.
     */
    private object LogoutErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            logError(throwable = throwable)
        }

        private fun logError(throwable: Throwable) =
            trackError(
                exception = AuthServiceApiErrorLoggerErrorType(113),
                specificErrorMessage = "trackLogout() @ ProfileViewModel Manual logout error message: ${throwable.message}"
            )
    }

    override fun addSessionInfoToUrl(url: String): String = sessionInfoProvider.addSessionInfoToUrl(url)

    /**
     * Takes only the first user emission; if the stream completes without one, firstOrError fails
     * and LogoutErrorHandler logs it. ignoreElement turns the mapped result into a Completable.
     */
    private fun trackLogout() = userDataSource.observeUser().firstOrError()
        .doOnError(LogoutErrorHandler)
        .map {
            analyticsManager.trackEvent(
                event = Event.BUTTON_TAP,
                dimensions = *ATIDimensionHelper.getLoginAndLogoutDimensions(
                    page = Page.PROFILE,
                    shop = it.shops.getActiveShop()?.toShop(),
                    generalPlacement = "Logout",
                    detailedPlacement = "manuell"
                )
            )
        }.ignoreElement()

    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // A non-null cookie selects the Cookie state; a null cookie sets both error states and
            // starts a logout, which ends by navigating away.
            ssoDataSource.getWebSessionCookie()?.let {
                profileLoadingState.value =
                    ProfileLoadingState.Cookie(cookie = it)
            } ?: run {
                profileLoadingState.value =
                    ProfileLoadingState.LoadingError
                loadingWebsiteState.value = Error()
                onLogout()
            }
        }
    }

    override fun onCleared() {
        // Disposing a pending logout chain also triggers its doFinally, so local logout and
        // navigation can still run here.
        disposables.clear()
        super.onCleared()
    }

    override fun onDeveloperModeClicked() {
        super.onDeveloperModeClicked()
    }

    override fun onLogout() {
        // defer makes logoutRemote run only when tracking completes, not when the chain is built.
        // Results are observed on the main thread, where onLogoutFinished navigates.
        trackLogout()
            .andThen(Completable.defer { logoutRemote(this@ProfileViewModel) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onLogoutFinished(viewModel = this@ProfileViewModel) }
            .subscribe()
            .addTo(disposables)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PROFILE)
    }

    override fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState) {
        // Finished from the caller is ignored; Finished is set only through the progress rule
        // below. For example, Loading(96) becomes Finished, while Loading(95) is stored as it is.
        when (websiteLoadingState) {
            Finished -> {
            }

            is Loading -> {
                if (websiteLoadingState.progress > 95) {
                    loadingWebsiteState.value = Finished
                } else {
                    loadingWebsiteState.value = websiteLoadingState
                }
            }

            is Error -> {
                loadingWebsiteState.value = websiteLoadingState
            }
        }
    }

    companion object {
        private fun logoutRemote(viewModel: ProfileViewModel): CompletableSource =
            viewModel.userDataSource.logout()

        /**
         * Runs after remote logout succeeds or fails, so the local SSO session is cleared and
         * navigation happens in either case.
         */
        private fun onLogoutFinished(viewModel: ProfileViewModel) {
            viewModel.ssoDataSource.logout()
            viewModel.onNavigate.invoke(UserManagement.NavDestination.ProfileLogout)
        }
    }
}
