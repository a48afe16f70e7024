/*
 * Composes the PIN-confirmation screen. It first sets the view model's navigation callback to
 * forward to paymentNavController, then passes the controller's current edit-mode flag.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.pinconfirmation.PinConfirmationScreen

internal class PinConfirmationRoute(
    private val viewModel: PinConfirmationScreen.ViewModel,
) {
    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This is replaced with a new wrapper on every composition, before the screen is composed.
        viewModel.onNavigate = PinConfirmationNavigateRef(paymentNavController)
        PinConfirmationScreen(
            viewModel = viewModel,
            editMode = paymentNavController.editModeState.value,
        )
    }
}
