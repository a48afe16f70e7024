/*
 * Composes the intro screen after wiring the view model's onNavigate to a callback that forwards
 * to paymentNavController.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.intro.IntroScreen

internal class IntroRoute(private val viewModel: IntroScreen.ViewModel) {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This is reassigned on each composition and precedes the screen call, so the screen
        // starts with this callback.
        viewModel.onNavigate = IntroNavigateRef(paymentNavController)
        IntroScreen(viewModel = viewModel)
    }
}
