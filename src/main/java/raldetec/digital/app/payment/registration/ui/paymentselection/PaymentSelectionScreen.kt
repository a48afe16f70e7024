package raldetec.digital.app.payment.registration.ui.paymentselection

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

/**
 * Label content of the cancel button.
 */
internal val cancelButtonText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.Button_Cancel),
        style = localTextStyles().caption1,
    )
}
