/*
 * Declares the landing page contract for entering a promotion code. The presenter keeps the user's
 * login state and shop, activates a code and supplies the start and end dates for the view. The
 * view either navigates to one of the Destination screens, optionally with a Bundle, or shows an
 * activation error.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage

import android.content.Context
import android.os.Bundle
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.data.user.LoginState
import de.raldetec.database.entity.DbShop
import kotlinx.datetime.LocalDateTime

interface PromotionCodeLandingPageContract {

    enum class Destination {
        NOT_CORRECT_SHOP_ACTIVE,
        BENEFITS_GENUSS,
        OVERVIEW,
        INTRO,
        WELCOME,
    }

    interface View {
        fun navigateTo(navigationDestination: Destination, bundle: Bundle? = null)
        /**
         * Title and message are string resource ids; statusCode stays null unless the caller
         * passes one.
         */
        fun showPromotionCodeActivationError(titleResId: Int, messageResId: Int, statusCode: Int? = null)
    }

    interface Presenter : MvPPresenter, ScreenTrackingPresenter {
        var loginState: LoginState
        var shop: DbShop?
        val showConsentScreen: Boolean
        fun activatePromotionCode(promotionCode: String)
        fun getCouponCodeAdditionTextStartDate(context: Context): LocalDateTime?
        fun getCouponCodeAdditionTextEndDate(context: Context): LocalDateTime?
    }
}
