/*
 * Composes the PIN screen. First it wires the view model's onNavigate to paymentNavController,
 * then it hands the screen the controller's current edit-mode flag.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.pin.PinScreen

internal class PinScreenRoute(
    private val viewModel: PinScreen.ViewModel,
) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This is reassigned on each composition, overwriting any earlier callback before
        // PinScreen runs.
        viewModel.onNavigate = PinScreenNavigateRef(paymentNavController)
        PinScreen(
            viewModel = viewModel,
            editMode = paymentNavController.editModeState.value,
        )
    }
}
