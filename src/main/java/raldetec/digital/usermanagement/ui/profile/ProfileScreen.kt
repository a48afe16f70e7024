/*
 * Shows the user profile endpoint in a web view once a session cookie is available, and draws a
 * loading animation or an error panel on top of it. Two view-model states drive the screen.
 * profileLoadingState decides whether the web view exists at all, and loadingWebsiteState decides
 * which overlay is drawn. The web view reports its progress back through updateLoadingProgress,
 * and the view model turns that into the next loadingWebsiteState. Data is loaded and the screen
 * is tracked when the composable first enters composition, and tracking repeats on every lifecycle
 * resume.
 */
package raldetec.digital.usermanagement.ui.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.widget.ErrorContent
import raldetec.digital.usermanagement.R
import raldetec.digital.usermanagement.ui.UserManagement
import raldetec.digital.usermanagement.ui.profile.WebsiteLoadingState.Error
import raldetec.digital.usermanagement.ui.profile.WebsiteLoadingState.Finished
import raldetec.digital.usermanagement.ui.profile.WebsiteLoadingState.Loading
import raldetec.digital.widget.LoadingAnimation

interface ProfileScreen {
    interface ViewModel : UserManagement.ViewModel {
        val loadingWebsiteState: State<WebsiteLoadingState>
        val profileLoadingState: State<ProfileLoadingState>
        override fun trackScreen()

        fun updateLoadingProgress(websiteLoadingState: WebsiteLoadingState)

        fun onLogout()

        fun addSessionInfoToUrl(url: String): String

        fun loadData()
    }
}

@Composable
fun ProfileScreen(
    viewModel: ProfileScreen.ViewModel
) {
    val userProfileUrl = stringResource(R.string.user_profile_endpoint)
    // Keyed on Unit, so this runs once when the screen enters composition, not on each
    // recomposition; otherwise every state change would refetch the cookie.
    LaunchedEffect(Unit) {
        viewModel.loadData()
        viewModel.trackScreen()
    }

    // Tracks the screen again each time the host lifecycle resumes, for example after coming back
    // from another screen.
    OnLifecycleEvent { _, event -> onLifecycleResume(viewModel, event) }

    val loadingWebsiteState by viewModel.loadingWebsiteState
    // This is the overlay layer; Finished draws nothing, which leaves only the web view visible.
    when (loadingWebsiteState) {
        is Loading -> {
            Box {
                LoadingAnimation(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        Finished -> Unit
        is Error -> ErrorContent(
            modifier = Modifier.padding(24.dp),
            showImage = true,
            iconRes = null,
            text = stringResource(R.string.Error_General),
            dark = false,
            onRetryClicked = { retryLoad(viewModel) }
        )
    }

    // The web view is composed only when a cookie exists; the URL lambda adds session info to the
    // endpoint through the view model.
    when (val state = viewModel.profileLoadingState.value) {
        is ProfileLoadingState.Cookie -> UserProfileComposeWebView(
            url = { buildProfileUrl(viewModel, userProfileUrl) },
            cookie = state.cookie,
            onLogout = { logoutFromProfile(viewModel) },
            progress = { progress ->
                updateWebsiteProgress(viewModel, progress)
            }
        )
        // While the cookie is still being fetched, the overlay is reset to Loading(0) so the
        // animation shows from zero progress.
        ProfileLoadingState.LoadingCookie -> {
            viewModel.updateLoadingProgress(Loading(0))
        }
        // Nothing is drawn here, because loadData also sets loadingWebsiteState to Error and the
        // error panel above covers this case.
        ProfileLoadingState.LoadingError -> {}
    }
}

private fun onLifecycleResume(
    viewModel: ProfileScreen.ViewModel,
    lifecycleEvent: Lifecycle.Event
) {
    if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }
}

/**
 * Retrying repeats the cookie fetch; on success the state becomes Cookie and the web view appears.
 */
private fun retryLoad(viewModel: ProfileScreen.ViewModel) {
    viewModel.loadData()
}

private fun buildProfileUrl(
    viewModel: ProfileScreen.ViewModel,
    userProfileURL: String
): String =
    viewModel.addSessionInfoToUrl(userProfileURL)

private fun logoutFromProfile(viewModel: ProfileScreen.ViewModel) {
    viewModel.onLogout()
}

private fun updateWebsiteProgress(
    viewModel: ProfileScreen.ViewModel,
    loadingWebsiteState: WebsiteLoadingState
) {
    viewModel.updateLoadingProgress(loadingWebsiteState)
}
