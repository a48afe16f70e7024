/*
 * Declares the MVP contract of the authentication screen. The presenter reacts to the login and
 * register clicks and runs the checks the fragment calls on resume, and it tells the view where to
 * go and which button layout to show. The companion builds the deep link that opens the screen.
 */
package raldetec.digital.app.raldetec2020.ui.authentication

import android.content.Context
import android.net.Uri
import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.util.UriGenerator
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin

interface AuthenticationContract {

    /**
     * These are the three targets the presenter can send the view to. The fragment answers LOGIN
     * by launching the SSO login, REGISTRATION by opening the registration link, and OVERVIEW by
     * simply finishing its activity.
     */
    enum class NavigationDestination {
        LOGIN,
        REGISTRATION,
        OVERVIEW,
    }

    interface View : SsoLogin.View {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle? = null)
        fun setupAuthenticateButtons(loginWithoutRegistration: Boolean)
    }

    interface Presenter : SsoLogin.Presenter, ScreenTrackingPresenter {
        fun onLoginClicked()
        fun onRegisterClicked()
        fun checkForRegistrationErrors()
        fun ensureUserIsNotLoggedIn()
        fun checkLoginConfig()
    }

    /**
     * calledFromPage is passed as it stands. The theme is written as its resource name, so the
     * args must hold a theme id that exists in the resources.
     */
    companion object {
        /**
         * The theme goes into the URI as its resource name, which the standalone host applies.
         */
        fun buildUri(context: Context, args: AuthenticationFragmentArgs = AuthenticationFragmentArgs()): Uri =
            UriGenerator.getUriBuilder(context, R.string.host_main, context.getString(R.string.path_authentication))
                .appendQueryParameter("themeId", context.resources.getResourceName(args.themeId))
                .appendQueryParameter("calledFromPage", args.calledFromPage)
                .build()
    }
}
