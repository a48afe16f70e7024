/*
 * Shows the permission explanation screen. Its view model navigates through an
 * ExplainPermissionNavigateRef, which forwards each destination to paymentNavController's
 * onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionScreen
import raldetec.digital.app.payment.registration.ui.explainpermission.ExplainPermissionViewModel

class ExplainPermissionComposable(val viewModel: ExplainPermissionViewModel) {

    @Composable
    fun AnimatedVisibilityScope.showExplainPermissionScreen(backStackEntry: NavBackStackEntry) {
        // This is assigned before the screen call, so the callback exists by the time the screen
        // can trigger navigation. Each run of this function installs a fresh reference.
        viewModel.onNavigate = ExplainPermissionNavigateRef(paymentNavController)

        ExplainPermissionScreen(
            viewModel = viewModel
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        scope.showExplainPermissionScreen(backStackEntry)
    }
}
