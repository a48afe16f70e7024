package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

/**
 * colorCard and colorText take color resource ids from R.color, not resolved Color values.
 */
val InfoCardColoredLambda: @Composable () -> Unit = {
   InfoCard(title = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), description = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), colorCard = R.color.white, colorText = R.color.white)
}
