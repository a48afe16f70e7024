/*
 * Holds a composable lambda that renders an InfoCard with an icon, a primary button and a
 * secondary button, each button labelled by a string resource.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import raldetec.digital.app.compose.R
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * The title and subtitle are literal German text rather than resources, and the newline splits the
 * title over two lines; the secondary button uses the PRIMARY_LINK style.
 */
val InfoCardHelpLambda: @Composable () -> Unit = {
   InfoCard(titleText = "Benötigen Sie Hilfe\noder haben Sie Fragen?", subtitleText = "Gewusst wie!", icon = infoCardIcon(iconRes = R.drawable.img_dark_achtung), primaryButton = InfoCardButtonData(textId = R.string.LoyaltyStatusBenefits_Teaser_Button_Intro) { }, secondaryButton = InfoCardButtonData(textId = R.string.LoyaltyStatusBenefits_Teaser_Button_FAQ, buttonStyle = RaldetecButtonStyle.PRIMARY_LINK) { })
}
