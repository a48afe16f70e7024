/*
 * Composes the credit-card navigation content. First it wires the view model's navigation callback
 * to paymentNavController, then it passes along the controller's edit-mode flag.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardNav
import raldetec.digital.app.payment.registration.ui.creditcard.CreditCardViewModel

internal class CreditCardRoute(
    private val viewModel: CreditCardViewModel,
) {
    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This is reassigned on each composition, replacing any earlier callback before
        // CreditCardNav is called.
        viewModel.onNavigate = CreditCardNavigateRef(paymentNavController)
        CreditCardNav(
            viewModel = viewModel,
            isVisible = paymentNavController.editModeState.value,
        )
    }
}
