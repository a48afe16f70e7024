package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.getDeeplinkQueryParameter

import de.raldetec.data.user.PaymentRegistrationState

import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidation
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidationScreen

class CreditCardValidationComposable(
    val viewModel: CreditCardValidation.ViewModel
) : (
    AnimatedVisibilityScope,
    NavBackStackEntry,
    Composer,
    Int) -> Unit {

    fun AnimatedVisibilityScope.showCreditCardValidationScreen(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        viewModel.onNavigate = CreditCardValidationNavigateRef(paymentNavController)

        // When the deep link carries a PaymentStatus query parameter, the screen is driven by the
        // state parsed from it; otherwise the view model is shown without a preset state.
        backStackEntry.getDeeplinkQueryParameter(key = "PaymentStatus")
            ?.let { paymentRegistrationState ->
                val state = PaymentRegistrationState.fromValue(paymentRegistrationState)
                CreditCardValidationScreen(
                    viewModel = viewModel.apply {
                        // The view model gets the same parsed state that is passed as screenState,
                        // so the two agree.
                        this.state = state
                    },
                    screenState = state,
                    composer = composer,
                    changed = 0
                )
            }
            ?: CreditCardValidationScreen(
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
        // Makes the animation scope the extension's receiver; the remaining arguments are
        // forwarded as given.
        p1.showCreditCardValidationScreen(p2, p3, p4)
    }
}
