/*
 * Holds a composable lambda that renders an ErrorCard with a title and a message resolved from
 * string resources and the error code 5103, passing nothing else.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

val ErrorCardPlainLambda: @Composable () -> Unit = {
   ErrorCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), messageText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), errorCode = 5103)
}
