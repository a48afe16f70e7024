/*
 * Composes the check-data screen. Before it does, it points the view model's onNavigate at a
 * callback that forwards destinations to paymentNavController.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.checkdata.CheckData
import raldetec.digital.app.payment.registration.ui.checkdata.CheckDataScreen

internal class CheckDataRoute(
    private val viewModel: CheckData.ViewModel,
) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This runs on every composition of renderScreen and replaces any earlier callback with a
        // new wrapper. Because it comes before the screen call, the screen's view model already
        // holds it when composed.
        viewModel.onNavigate = CheckDataNavigateRef(paymentNavController)
        CheckDataScreen(
            viewModel = viewModel,
        )
    }
}
