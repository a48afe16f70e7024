/*
 * Reads the full-name and iban deeplink query parameters from a navigation back-stack entry and
 * renders SepaScreen with them, as a Composable extension on AnimatedVisibilityScope.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.getDeeplinkQueryParameter
import raldetec.digital.app.payment.registration.ui.checkdata.SepaScreen

object SepaScreenLambda {
    // Shows the SEPA screen only when both deeplink parameters are present
    @Composable
    public fun AnimatedVisibilityScope.showSepaScreen(
        backstackEntry: NavBackStackEntry,
    ) = run {
        val fullName = backstackEntry.getDeeplinkQueryParameter("full-name")
        val iban = backstackEntry.getDeeplinkQueryParameter("iban")
        // With either value null, nothing is emitted, so the destination shows empty content
        // instead of failing.
        if (fullName != null && iban != null) {
            SepaScreen(
                fullName,
                iban,
            )
        }
    }
}
