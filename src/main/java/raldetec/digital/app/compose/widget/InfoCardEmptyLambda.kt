/*
 * Holds a composable lambda that renders an InfoCard from only a title and a subtitle looked up
 * from string resources, leaving all other parameters at their defaults.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

val InfoCardEmptyLambda: @Composable () -> Unit = {
   InfoCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), subtitleText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message))
}
