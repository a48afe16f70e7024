package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.data.user.LoginState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the passed login state and navigates to the promotion code flow.
 */
internal class LoginStateConsumer(
    private val presenter: OverviewPresenter
) : Consumer<LoginState> {
    override fun accept(loginState: LoginState) {
        presenter.handleInvalidLoginState(loginState = loginState)
    }

    /**
     * Navigates to promotionCodeAuthentication if [loginState] is
     * [LoginState.ANONYMOUS] and otherwise to promotionCodeLandingPage.
     */
    private fun OverviewPresenter.handleInvalidLoginState(loginState: LoginState) {
        // Observation starts before navigating, whichever login state arrives.
        observeUserForPromotion()

        // Only ANONYMOUS leads to authentication; every other LoginState value goes to the landing
        // page.
        if (loginState == LoginState.ANONYMOUS) {
            view.navigateTo(destination = OverviewContract.NavigationDestination.PromotionCodeAuthentication)
        } else {
            view.navigateTo(destination = OverviewContract.NavigationDestination.PromotionCodeLandingPage)
        }
    }
}
