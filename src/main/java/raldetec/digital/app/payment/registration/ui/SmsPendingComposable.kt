package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.smspending.SmsPendingScreen

class SmsPendingComposable(val viewModel: SmsPendingScreen.ViewModel) : (
    AnimatedVisibilityScope,
    NavBackStackEntry,
    Composer,
    Int) -> Unit {

    fun AnimatedVisibilityScope.showSmsPendingScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Set on every composition before the screen is drawn, so the view model's navigation
        // requests reach the controller's onNavigate.
        viewModel.onNavigate = SmsPendingNavigateRef(paymentNavController)

        SmsPendingScreen(
            viewModel = viewModel,
            composer = composer,
            changed = 0
        )
    }

    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Makes the animation scope the receiver of the extension; the other arguments pass
        // straight through.
        p1.showSmsPendingScreen(p2, p3, p4)
    }
}
