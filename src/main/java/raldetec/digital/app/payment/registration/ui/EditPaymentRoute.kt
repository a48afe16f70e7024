/*
 * Composes the edit-payment screen. Before composing it, it sets the view model's onNavigate to a
 * callback that forwards destinations to paymentNavController.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.editpaymentdata.EditPaymentScreen

internal class EditPaymentRoute(
    private val viewModel: EditPaymentScreen.ViewModel,
) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // A new wrapper is assigned on each composition and replaces the previous one. It is set
        // ahead of the screen call, so the screen sees it.
        viewModel.onNavigate = EditPaymentNavigateRef(paymentNavController)
        EditPaymentScreen(
            viewModel = viewModel,
        )
    }
}
