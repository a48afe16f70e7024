package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelection
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionScreen

class PaymentSelectionComposable(val viewModel: PaymentSelection.ViewModel) :
    (
        AnimatedVisibilityScope,
        NavBackStackEntry,
        Composer,
        Int) -> Unit {

    fun AnimatedVisibilityScope.showPaymentSelectionScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Reassigned on every composition before the screen is composed, so a selection that
        // triggers navigation is routed through the controller's onNavigate.
        viewModel.onNavigate = PaymentSelectionNavigateRef(paymentNavController)

        PaymentSelectionScreen(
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
        // Makes the animation scope the extension's receiver; the back stack entry, composer and
        // flags pass through unchanged.
        p1.showPaymentSelectionScreen(p2, p3, p4)
    }
}
