/*
 * Holds a composable lambda that renders an InfoCard with resource text, an edit icon and a
 * disabled primary button.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

/**
 * Differs from InfoCardEditIconLambda only in that the primary button is built with enabled set to
 * false; its click handler is empty.
 */
val InfoCardEditIconAltLambda: @Composable () -> Unit = {
   InfoCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), subtitleText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), icon = infoCardIcon(iconRes = R.drawable.icon_dark_ic_edit), primaryButton = InfoCardButtonData(enabled = false) { })
}
