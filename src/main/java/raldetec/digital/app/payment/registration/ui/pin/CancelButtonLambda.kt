/*
 * Holds a composable lambda that shows the cancel label string in the theme's caption1 text style,
 * for use as button content.
 */
package raldetec.digital.app.payment.registration.ui.pin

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
