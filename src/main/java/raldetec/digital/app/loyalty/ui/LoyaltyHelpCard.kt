/*
 * Renders the loyalty help teaser as an InfoCard with a title, a caption and two buttons,
 * forwarding the intro and FAQ clicks to the caller's callbacks. isTrinkgut() is checked twice:
 * once to pick the theme and once to pick the icon.
 */
package raldetec.digital.app.loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.compose.widget.InfoCard
import raldetec.digital.app.compose.widget.InfoCardButtonData
import raldetec.digital.app.compose.widget.InfoCardIconData
import raldetec.digital.app.compose.widget.infoCardIcon
import raldetec.digital.app.loyalty.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun LoyaltyHelpCard(
    modifier: Modifier = Modifier,
    onShowIntro: () -> Unit,
    onShowFaq: () -> Unit
) {

    // The Trinkgut variant gets the Highlight theme, and every other variant gets Primary.
    val theme = if (isTrinkgut()) ThemeData.Highlight() else ThemeData.Primary()

    Theme(theme = theme) {

        // A null icon leaves the Trinkgut card without one. Otherwise the warning drawable is
        // shown.
        val icon: InfoCardIconData? = if (isTrinkgut()) {
            null
        } else {
            infoCardIcon(iconRes = R.drawable.img_dark_achtung)
        }

        // The caller's modifier goes to the card itself, and the FAQ button is drawn in link
        // style.
        InfoCard(
            modifier,
            titleText = stringResource(id = R.string.LoyaltyStatusBenefits_Teaser_Title),
            subtitleText = stringResource(id = R.string.LoyaltyStatusBenefits_Teaser_Caption),
            icon = icon,
            primaryButton = InfoCardButtonData(
                textId = R.string.LoyaltyStatusBenefits_Teaser_Button_Intro,
                onClick = onShowIntro
            ),
            secondaryButton = InfoCardButtonData(
                textId = R.string.LoyaltyStatusBenefits_Teaser_Button_FAQ,
                buttonStyle = RaldetecButtonStyle.PRIMARY_LINK,
                onClick = onShowFaq
            ),
        )
    }
}
