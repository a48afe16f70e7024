/*
 * Renders LoyaltyScreen with previewViewModel and a NavController from rememberNavController, so
 * callers pass neither.
 */
package raldetec.digital.app.loyalty.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object LoyaltyScreenContent {
    @Composable
    fun content() {
        LoyaltyScreen(
            viewModel = previewViewModel,
            navController = rememberNavController()
        )
    }
}
