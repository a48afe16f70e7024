package raldetec.digital.app.payment.registration.ui.personaldata

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.localTextStyles

object CancelButtonTextLambda {
    // the lambda providing the text of the cancel button in personaldata
    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.Button_Cancel),
            style = localTextStyles().caption1
        )
    }
}
