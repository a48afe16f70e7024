/*
 * Fetches a web session cookie off the main thread and publishes the result, plus webview load
 * progress, through Compose state objects that the newsletter screen reads. Calling loadData moves
 * the cookie state from LoadingCookie to Cookie, or to LoadingError. On failure it also switches
 * the website state to Error. While the page loads, updateLoadingProgress turns reported progress
 * into that website state, treating anything above 95 as Finished.
 */
package raldetec.digital.usermanagement.ui.newsletter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.session.SessionInfoProvider

import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.ui.UserManagement
import raldetec.digital.usermanagement.ui.common.addSessionInfoToUrl

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for newsletter.
 */
class NewsletterViewModel @Inject constructor(
    private val ssoDataSource: SsoDataSource,
    private val analyticsManager: AnalyticsManager,
    private val sessionInfoProvider: SessionInfoProvider,
) :
    ViewModel(), NewsletterScreen.ViewModel {
    private val disposables = CompositeDisposable()

    /**
     * Must be assigned by the host before any navigation. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (UserManagement.NavDestination) -> Unit

    override fun addSessionInfoToUrl(url: String): String {
        return sessionInfoProvider.addSessionInfoToUrl(url)
    }

    /**
     * Stays LoadingCookie until the coroutine in loadData finishes.
     */
    override var newsletterLoadingState = mutableStateOf<NewsletterLoadingState>(
        NewsletterLoadingState.LoadingCookie
    )

    /**
     * Starts at Loading(0) so progress shows before the webview first reports.
     */
    override val loadingWebsiteState: MutableState<WebsiteLoadingState> =
        mutableStateOf(WebsiteLoadingState.Loading(0))

    override fun loadData() {
        // Runs on the IO dispatcher. Only a null cookie touches loadingWebsiteState; on success
        // the webview progress drives it instead.
        viewModelScope.launch(Dispatchers.IO) {
            val cookie = ssoDataSource.getWebSessionCookie()
            if (cookie != null) {
                newsletterLoadingState.value = NewsletterLoadingState.Cookie(cookie)
            } else {
                newsletterLoadingState.value = NewsletterLoadingState.LoadingError
                loadingWebsiteState.value = WebsiteLoadingState.Error()
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState) {
        when (websiteLoadingState) {
            WebsiteLoadingState.Finished -> {
                // Finished is set from the loading progress; nothing to do here.
            }

            is WebsiteLoadingState.Loading -> {
                // Example: progress 96 becomes Finished, while 95 stays Loading(95).
                val state = if (websiteLoadingState.progress > 95) {
                    WebsiteLoadingState.Finished
                } else {
                    websiteLoadingState
                }
                loadingWebsiteState.value = state
            }

            is WebsiteLoadingState.Error -> {
                loadingWebsiteState.value = websiteLoadingState
            }
        }
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(
            Page.NEWSLETTER
        )
    }
}
