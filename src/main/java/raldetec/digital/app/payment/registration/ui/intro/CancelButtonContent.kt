/*
 * Renders the localized cancel label for the payment registration intro in the theme's caption1
 * text style.
 */
package raldetec.digital.app.payment.registration.ui.intro

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

internal object CancelButtonContent {
    @Composable
    fun renderCancelButton() {
        Text(
            text = stringResource(id = R.string.PaymentRegistration_Intro_Button_Cancel),
            style = localTextStyles().caption1,
        )
    }
}
