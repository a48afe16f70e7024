/*
 * Renders the SMS pending screen after pointing its view model's onNavigate at an
 * SmsPendingNavigateRef, which passes each destination on to paymentNavController's onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.smspending.SmsPendingScreen

class SmsPendingComposable(val viewModel: SmsPendingScreen.ViewModel) {

    @Composable
    fun AnimatedVisibilityScope.showSmsPendingScreen(backStackEntry: NavBackStackEntry) {
        viewModel.onNavigate = SmsPendingNavigateRef(paymentNavController)

        SmsPendingScreen(
            viewModel = viewModel
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // An entry point for callers that hold the animation scope as an argument rather than a
        // receiver.
        scope.showSmsPendingScreen(backStackEntry)
    }
}
