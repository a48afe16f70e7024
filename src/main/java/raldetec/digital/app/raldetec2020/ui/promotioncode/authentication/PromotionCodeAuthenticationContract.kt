/*
 * Declares the contract for authenticating before a promotion code is used. The presenter adds SSO
 * login and screen tracking and checks the login configuration and login state, and the view
 * navigates to a Destination or sets up its authenticate buttons.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication

import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin

interface PromotionCodeAuthenticationContract {

    enum class Destination {
        BACK,
        LANDINGPAGE,
        LOGIN,
        REGISTRATION,
    }

    interface View : SsoLogin.View {
        fun navigateTo(navigationDestination: Destination, bundle: Bundle? = null)
        fun setupAuthenticateButtons(loginWithoutRegistration: Boolean)
    }

    interface Presenter : SsoLogin.Presenter, ScreenTrackingPresenter {
        fun checkLoginConfig()
        fun checkUserLoginState()
    }
}
