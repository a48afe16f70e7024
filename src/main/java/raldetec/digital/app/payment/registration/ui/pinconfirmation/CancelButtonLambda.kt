/*
 * Holds a composable lambda showing the cancel label string in caption1 style, identical to the
 * one in the pin package.
 */
package raldetec.digital.app.payment.registration.ui.pinconfirmation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

object CancelButtonLambda {

    val content: @Composable () -> Unit = {
        Text(stringResource(R.string.Button_Cancel), style = localTextStyles().caption1)
    }
}
