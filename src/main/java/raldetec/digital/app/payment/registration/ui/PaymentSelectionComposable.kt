/*
 * Shows the payment selection screen after replacing the view model's onNavigate with a
 * PaymentSelectionNavigateRef, which hands each emitted destination to paymentNavController's
 * onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelection
import raldetec.digital.app.payment.registration.ui.paymentselection.PaymentSelectionScreen

class PaymentSelectionComposable(val viewModel: PaymentSelection.ViewModel) {

    @Composable
    fun AnimatedVisibilityScope.showPaymentSelectionScreen(backStackEntry: NavBackStackEntry) {
        // This is replaced on each composition of this function, so the view model keeps only the
        // latest reference.
        viewModel.onNavigate = PaymentSelectionNavigateRef(paymentNavController)

        PaymentSelectionScreen(
            viewModel = viewModel
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        scope.showPaymentSelectionScreen(backStackEntry)
    }
}
