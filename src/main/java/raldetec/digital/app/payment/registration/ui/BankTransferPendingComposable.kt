package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import raldetec.digital.app.payment.registration.ui.banktransferpending.BankTransferPendingScreen

class BankTransferPendingComposable(
    val viewModel: BankTransferPendingScreen.ViewModel
) : (
    AnimatedVisibilityScope,
    NavBackStackEntry,
    Composer,
    Int) -> Unit {

    fun AnimatedVisibilityScope.showBankTransferPendingScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Wired before the screen is composed, so any destination the view model emits is handed
        // to the controller's onNavigate.
        viewModel.onNavigate = BankTransferPendingNavigateRef(paymentNavController)

        BankTransferPendingScreen(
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
        // Makes the animation scope the extension's receiver; the entry, composer and flags are
        // forwarded unchanged.
        p1.showBankTransferPendingScreen(p2, p3, p4)
    }
}
