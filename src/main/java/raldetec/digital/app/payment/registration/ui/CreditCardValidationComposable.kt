/*
 * Shows the credit card validation screen. It first routes the view model's navigation through a
 * CreditCardValidationNavigateRef to paymentNavController, then seeds the screen from an optional
 * PaymentStatus deep link query parameter.
 */
package raldetec.digital.app.payment.registration.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.getDeeplinkQueryParameter

import de.raldetec.data.user.PaymentRegistrationState

import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidation
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidationScreen

class CreditCardValidationComposable(
    val viewModel: CreditCardValidation.ViewModel
) {

    @Composable
    fun AnimatedVisibilityScope.showCreditCardValidationScreen(backStackEntry: NavBackStackEntry) {
        viewModel.onNavigate = CreditCardValidationNavigateRef(paymentNavController)

        // When the entry carries a PaymentStatus value, it is mapped through
        // PaymentRegistrationState.fromValue and handed to both the view model and the screen. The
        // elvis branch renders the screen without a preset state when the parameter lookup yields
        // null.
        backStackEntry.getDeeplinkQueryParameter(key = "PaymentStatus")
            ?.let { paymentRegistrationState ->
                val state = PaymentRegistrationState.fromValue(paymentRegistrationState)
                CreditCardValidationScreen(
                    viewmodel = viewModel.apply {
                        setState(state)
                    },
                    state = state
                )
            }
            ?: CreditCardValidationScreen(
                viewmodel = viewModel
            )
    }

    @Composable
    fun renderScreen(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        scope.showCreditCardValidationScreen(backStackEntry)
    }
}
