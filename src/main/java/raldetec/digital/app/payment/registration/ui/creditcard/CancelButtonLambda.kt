/*
 * Provides the cancel label for the credit-card screen's underline text box: the localized cancel
 * string in the theme's caption1 style.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.textStyles

object CancelButtonLambda {
    @Composable fun content() =
        Text(
            text = stringResource(R.string.Button_Cancel),
            style = localTheme.textStyles().caption1
        )
}
