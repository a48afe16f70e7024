/*
 * Declares the contract for the promotion code screen shown when the active shop does not fit. The
 * presenter adds SSO login and screen tracking, holds the user, login state and shop, and can
 * check the login state or cancel the activation. The view sets up one of its states (login,
 * incorrect shop, no shop), shows benefit data or an activation error, or navigates to a
 * Destination.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop

import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin
import raldetec.digital.app.benefits.coupons.viewmodel.BaseBenefitViewModel

interface NotCorrectShopActiveContract {

    enum class Destination {
        SHOP_SEARCH,
        BENEFITS_GENUSS,
        OVERVIEW,
        INTRO,
        WELCOME,
    }

    interface View : SsoLogin.View {
        fun navigateTo(navigationDestination: Destination, bundle: Bundle? = null)
        fun setData(item: BaseBenefitViewModel<*>)
        fun setupLoginStateView()
        fun setupUserHasIncorrectShopActiveView()
        fun setupUserHasNoShopView()
        fun showPromotionCodeActivationError(titleResId: Int, messageResId: Int)
    }

    interface Presenter : SsoLogin.Presenter, ScreenTrackingPresenter {
        var user: DbUser?
        var loginState: LoginState?
        var shop: DbShop?
        fun cancelActivation()
        fun checkUserLoginState()
    }
}
