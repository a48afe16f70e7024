/*
 * Composes the EwrIbanCountry screen. Before doing so, it gives the view model a navigation
 * callback that forwards to paymentNavController.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.ibaninput.EwrIbanCountryScreen

internal class EwrIbanCountryRoute(private val viewModel: EwrIbanCountryScreen.ViewModel) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This is reassigned on every composition, overwriting any earlier callback before the
        // screen composes.
        viewModel.onNavigate = EwrIbanCountryNavigateRef(paymentNavController)
        EwrIbanCountryScreen(viewModel = viewModel)
    }
}
