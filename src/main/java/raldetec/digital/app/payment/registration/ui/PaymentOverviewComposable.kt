/*
 * Displays the payment overview screen after binding its view model's onNavigate to a
 * PaymentOverviewNavigateRef, so destinations chosen on the screen go to paymentNavController's
 * onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.overview.PaymentOverviewScreen

class PaymentOverviewComposable(val viewModel: PaymentOverviewScreen.ViewModel) {

    @Composable
    fun AnimatedVisibilityScope.showPaymentOverviewScreen(backStackEntry: NavBackStackEntry) {
        viewModel.onNavigate = PaymentOverviewNavigateRef(paymentNavController)

        PaymentOverviewScreen(
            viewModel = viewModel
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // An entry point for an explicit scope: it calls the extension above with the given scope
        // as receiver.
        scope.showPaymentOverviewScreen(backStackEntry)
    }
}
