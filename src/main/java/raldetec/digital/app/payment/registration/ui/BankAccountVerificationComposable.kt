/*
 * Shows the bank account verification screen inside an animated navigation scope. Before that, it
 * points the view model's onNavigate at a BankAccountVerificationNavigateRef, so the screen's
 * navigation requests reach paymentNavController's onNavigate.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.bankaccountverification.BankAccountVerificationScreen

class BankAccountVerificationComposable(
    val viewModel: BankAccountVerificationScreen.ViewModel
) {

    @Composable
    fun AnimatedVisibilityScope.showBankAccountVerificationScreen(backStackEntry: NavBackStackEntry) {
        // This is set before the screen composes, so the callback is in place before the screen
        // can request any navigation.
        viewModel.onNavigate = BankAccountVerificationNavigateRef(paymentNavController)

        BankAccountVerificationScreen(
            viewModel = viewModel
        )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        scope.showBankAccountVerificationScreen(backStackEntry)
    }
}
