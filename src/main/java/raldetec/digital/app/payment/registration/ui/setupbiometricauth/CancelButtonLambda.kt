/*
 * Holds a composable that renders the localized Cancel label in the theme's caption1 text style,
 * for use as a button's content.
 */
package raldetec.digital.app.payment.registration.ui.setupbiometricauth

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

object CancelButtonLambda {

    @Composable
    fun content() {
        Text(
            text = stringResource(id = R.string.Button_Cancel),
            style = localTextStyles().caption1
        )
    }
}
