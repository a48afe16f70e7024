/*
 * Composes the biometric-auth setup screen. It first sets the view model's navigation callback to
 * forward to paymentNavController, then passes the controller's current edit-mode flag.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.setupbiometricauth.SetupBiometricAuthScreen

internal class SetupBiometricAuthRoute(private val viewModel: SetupBiometricAuthScreen.ViewModel) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // A new wrapper is assigned on every composition and set before the screen call, so the
        // screen sees it.
        viewModel.onNavigate = SetupBiometricAuthNavigateRef(paymentNavController)
        SetupBiometricAuthScreen(
            viewModel = viewModel,
            editMode = paymentNavController.editModeState.value,
        )
    }
}
