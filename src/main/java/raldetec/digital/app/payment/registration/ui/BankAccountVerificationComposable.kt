package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.bankaccountverification.BankAccountVerificationScreen

class BankAccountVerificationComposable(
    val viewModel: BankAccountVerificationScreen.ViewModel
) : (
    AnimatedVisibilityScope,
    NavBackStackEntry,
    Composer,
    Int) -> Unit {

    fun AnimatedVisibilityScope.showBankAccountVerificationScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Reassigned on every composition, ahead of drawing the screen, so navigation from the
        // view model always lands in the controller's onNavigate.
        viewModel.onNavigate = BankAccountVerificationNavigateRef(paymentNavController)

        BankAccountVerificationScreen(
            viewModel = viewModel,
            composer = composer,
            changed = 0
        )
    }

    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Makes the animation scope the extension's receiver; the back stack entry, composer and
        // flags are forwarded as given.
        p1.showBankAccountVerificationScreen(p2, p3, p4)
    }
}
