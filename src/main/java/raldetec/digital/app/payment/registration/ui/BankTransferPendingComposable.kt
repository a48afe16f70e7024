/*
 * Renders the bank transfer pending screen after wiring the view model's onNavigate to a
 * BankTransferPendingNavigateRef, which forwards each destination to paymentNavController's
 * onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.banktransferpending.BankTransferPendingScreen

class BankTransferPendingComposable(
    val viewModel: BankTransferPendingScreen.ViewModel
) {

    @Composable
    fun AnimatedVisibilityScope.showBankTransferPendingScreen(backStackEntry: NavBackStackEntry) {
        viewModel.onNavigate = BankTransferPendingNavigateRef(paymentNavController)

        BankTransferPendingScreen(
            viewModel = viewModel
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Lets a caller that holds the scope as a plain value, not as a receiver, run the
        // extension function above.
        scope.showBankTransferPendingScreen(backStackEntry)
    }
}
