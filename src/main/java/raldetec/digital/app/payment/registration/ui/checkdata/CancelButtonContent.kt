/*
 * Renders the cancel button's label as a Text showing the localized Button_Cancel string in the
 * theme's caption1 style.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

object CancelButtonContent {
    @Composable
    fun render() {
        Text(
            text = stringResource(id = R.string.Button_Cancel),
            style = localTextStyles().caption1
        )
    }
}
