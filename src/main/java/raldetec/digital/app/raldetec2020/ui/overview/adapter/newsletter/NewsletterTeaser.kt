/*
 * Renders the newsletter teaser as a themed info card with a close icon and a subscribe button,
 * and passes taps on to the two callbacks given by the caller. The title and description come from
 * string resources and are drawn in white on a flat grey card, since the gradient's start and end
 * colours are the same resource.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import raldetec.digital.app.compose.widget.InfoCard
import raldetec.digital.app.compose.widget.InfoCardButtonData
import raldetec.digital.app.compose.widget.infoCardIcon
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors

@Composable
fun NewsletterTeaser(onSubscribeClick: () -> Unit, onDismissClick: () -> Unit) {

    // Theme wraps the card so the theme's values, such as the localColors() tint used for the
    // close icon, come from that theme.
    Theme {
        // The card keeps no state of its own, so hiding it after a tap on close or subscribe is
        // left to whoever supplies the callbacks.
        InfoCard(
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
            titleText = stringResource(id = R.string.NewsletterTeaser_Title),
            subtitleText = stringResource(id = R.string.NewsletterTeaser_Description),
            icon = infoCardIcon(
                R.drawable.ic_close,
                localColors().greyMedium,
                onClick = onDismissClick
            ),
            titleColor = colorResource(id = R.color.white),
            subtitleColor = colorResource(id = R.color.white),
            gradientStartColor = R.color.grey_medium,
            gradientEndColor = R.color.grey_medium,
            primaryButton = InfoCardButtonData(R.string.NewsletterTeaser_Button_Subscribe, onClick = onSubscribeClick)
        )
    }
}
