/*
 * Renders the reset-verification button label from its string resource in the caption1 text style,
 * so it can be dropped into a button's content slot.
 */
package raldetec.digital.app.payment.registration.ui.banktransferpending

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

object ResetButtonLambda {
    @Composable
    fun renderResetButton() {
        Text(
            text = stringResource(
                id = R.string.PaymentRegistration_BankAccountConfirmationPending_Button_ResetVerification
            ),
            style = localTextStyles().caption1
        )
    }
}
