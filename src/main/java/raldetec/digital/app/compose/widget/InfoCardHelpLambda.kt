package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import raldetec.digital.app.compose.R
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * The \n splits the title over two lines. Neither button does anything on click, and only the
 * second sets a style.
 */
val InfoCardHelpLambda: @Composable () -> Unit = {
   InfoCard(title = "Benötigen Sie Hilfe\noder haben Sie Fragen?", subtitle = "Gewusst wie!", icon = infoCardIcon(iconResId = R.drawable.img_dark_achtung), firstButtonData = InfoCardButtonData(titleId = R.string.LoyaltyStatusBenefits_Teaser_Button_Intro) { }, secondButtonData = InfoCardButtonData(titleId = R.string.LoyaltyStatusBenefits_Teaser_Button_FAQ, style = RaldetecButtonStyle.PRIMARY_LINK) { })
}
