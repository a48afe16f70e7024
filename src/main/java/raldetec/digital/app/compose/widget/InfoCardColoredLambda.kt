/*
 * Holds a composable lambda that renders an InfoCard whose gradient and text colors all come from
 * the white color resource.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raldetec.digital.app.compose.R

/**
 * The gradient colors are passed as raw resource ids, while the title and subtitle colors are
 * turned into Color values with colorResource during composition.
 */
val InfoCardColoredLambda: @Composable () -> Unit = {
   InfoCard(titleText = stringResource(id = R.string.Selfscanning_Dialog_Error_SelfscanningUnavailable_Title), subtitleText = stringResource(id = R.string.Selfscanning_Dialog_Error_ExitgateCodeCreation_Message), gradientStartColor = R.color.white, gradientEndColor = R.color.white, titleColor = colorResource(R.color.white), subtitleColor = colorResource(R.color.white))
}
