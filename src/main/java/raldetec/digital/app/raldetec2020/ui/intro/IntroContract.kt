/*
 * Declares the MVP contract of the intro screen. The view shows the intro pages, the login buttons
 * and the shop and existing-account dialogs, and is told by the presenter where to navigate. The
 * presenter handles the login and registration clicks and checks the login config, registration
 * errors and the user's login state.
 */
package raldetec.digital.app.raldetec2020.ui.intro

import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin

interface IntroContract {

    enum class NavigationDestination {
        OVERVIEW,
        LOGIN,
        REGISTRATION,
        PENDING,
        FINISH,
        LOGGED_OUT,
        BLOCKED,
    }

    interface View : SsoLogin.View {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle? = null)
        fun setViewPagerData(data: List<BaseDataSourceItem<*>>)
        fun setupAuthenticateButtons(loginWithoutRegistration: Boolean)
        fun showShopSelectionDialog()
        fun showUseYourExistingAccountDialog()
        fun showUseYourExistingRaldetecAccountDialog()
    }

    interface Presenter : SsoLogin.Presenter, ScreenTrackingPresenter {
        fun onUserClicksOnLogin()
        fun onUserClicksRegister()
        fun checkLoginConfig()
        fun checkForRegistrationErrors()
        fun checkUserLoginState()
    }
}
