/*
 * Holds a composable lambda that renders an ErrorCard with resource-based title and message text
 * and an attached button.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

/**
 * Uses the same title, message and code as ErrorCardPlainLambda, but sets showErrorCode to false
 * and adds a button whose click handler is an empty lambda.
 */
val ErrorCardWithButtonLambda: @Composable () -> Unit = {
   ErrorCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), messageText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), errorCode = 5103, showErrorCode = false, buttonData = InfoCardButtonData { })
}
