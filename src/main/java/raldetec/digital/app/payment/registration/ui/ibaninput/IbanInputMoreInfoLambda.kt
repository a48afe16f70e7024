/*
 * Supplies a composable showing the bank account "more information" button label in caption1
 * style, looked up through localTextStyles, and because content is a getter, every read yields a
 * fresh lambda.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

object IbanInputMoreInfoLambda {
    val content: @Composable () -> Unit
        get() = {
            Text(
                text = stringResource(R.string.PaymentRegistration_BankAccountInformation_Button_MoreInformation),
                style = localTextStyles().caption1
            )
        }
}
