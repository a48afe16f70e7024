package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import raldetec.digital.app.payment.registration.ui.SepaScreenLambda.showSepaScreen

/**
 * The SEPA mandate needs no view model: name and IBAN arrive as deep link query parameters.
 */
internal class SepaRoute {

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        scope.showSepaScreen(backStackEntry)
    }
}
