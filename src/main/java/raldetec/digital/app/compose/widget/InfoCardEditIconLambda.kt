/*
 * Holds a composable lambda that renders an InfoCard with resource text, an icon built by
 * infoCardIcon from the dark edit drawable, and a primary button with an empty click handler.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

val InfoCardEditIconLambda: @Composable () -> Unit = {
   InfoCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), subtitleText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), icon = infoCardIcon(iconRes = R.drawable.icon_dark_ic_edit), primaryButton = InfoCardButtonData { })
}
