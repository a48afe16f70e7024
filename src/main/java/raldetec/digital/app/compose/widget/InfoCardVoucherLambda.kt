/*
 * Holds a composable lambda that renders an InfoCard with literal text, a voucher image icon and
 * one primary button.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import raldetec.digital.app.compose.R

/**
 * The icon size is set explicitly to 64.dp, and the newline in the literal title breaks it over
 * two lines.
 */
val InfoCardVoucherLambda: @Composable () -> Unit = {
   InfoCard(titleText = "Werden Sie zum \nJäger und Sammler!", subtitleText = "Genuss+ Punkte sammeln", icon = infoCardIcon(iconRes = R.drawable.img_dark_gutscheine, size = 64.dp), primaryButton = InfoCardButtonData(textId = R.string.Login_Title) { })
}
