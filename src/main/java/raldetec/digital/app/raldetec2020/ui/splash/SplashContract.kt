/*
 * Declares the splash screen contract: the presenter checks the login state when asked, and the
 * view navigates to one of the NavigationDestination screens, optionally passing a Bundle.
 */
package raldetec.digital.app.raldetec2020.ui.splash

import android.os.Bundle
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface SplashContract {

    enum class NavigationDestination {
        OVERVIEW,
        INTRO,
        PENDING_REGISTRATION,
        WELCOME_TO_RALDETEC_2020,
        WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH,
        MESSAGE_CENTER_SHOW_FAVORITE_DOES_NOT_EXIST_ANYMORE,
    }

    interface View {
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle? = null)
    }

    interface Presenter : MvPPresenter {
        fun checkLoginState()
    }
}
