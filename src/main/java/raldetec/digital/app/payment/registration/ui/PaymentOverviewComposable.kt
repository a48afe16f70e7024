package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.overview.PaymentOverviewScreen

class PaymentOverviewComposable(val viewModel: PaymentOverviewScreen.ViewModel) :
    (
        AnimatedVisibilityScope,
        NavBackStackEntry,
        Composer,
        Int) -> Unit {

    fun AnimatedVisibilityScope.showPaymentOverviewScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Set before the screen is drawn, so each navigation request from the view model reaches
        // the controller's onNavigate.
        viewModel.onNavigate = PaymentOverviewNavigateRef(paymentNavController)

        PaymentOverviewScreen(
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
        // Makes the animation scope the receiver of the extension; the remaining arguments are
        // forwarded as received.
        p1.showPaymentOverviewScreen(p2, p3, p4)
    }
}
