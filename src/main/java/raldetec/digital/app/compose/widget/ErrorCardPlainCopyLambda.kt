/*
 * Holds a composable lambda that builds an ErrorCard from a title and a message looked up with
 * stringResource during composition, plus the fixed error code 5103.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

/**
 * Its arguments match ErrorCardPlainLambda exactly, so both lambdas render the same card.
 */
val ErrorCardPlainCopyLambda: @Composable () -> Unit = {
   ErrorCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), messageText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), errorCode = 5103)
}
