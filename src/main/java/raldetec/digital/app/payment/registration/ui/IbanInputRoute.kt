/*
 * Composes the IBAN-input screen. Before it does, it points the view model's onNavigate at a
 * callback forwarding to paymentNavController. Unlike some sibling routes, it passes no edit-mode
 * value.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.ibaninput.IbanInputScreen

internal class IbanInputRoute(private val viewModel: IbanInputScreen.ViewModel) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This is replaced with a new wrapper on every composition and set before IbanInputScreen
        // runs.
        viewModel.onNavigate = IbanInputNavigateRef(paymentNavController)
        // editMode is left at the screen's default value
        IbanInputScreen(
            viewModel = viewModel
        )
    }
}
