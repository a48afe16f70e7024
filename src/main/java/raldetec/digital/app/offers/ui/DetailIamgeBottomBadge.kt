/*
 * Renders a fixed text label centered on a horizontal yellow gradient with rounded top corners,
 * together with a preview. The box is always laid out, and only its alpha depends on the offer.
 * Colors and the h5 text style are read from the theme's composition locals.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.sdk.model.Offer
import de.raldetec.util.isRaldetec

import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

@Preview
@Composable
fun BadgePreview() {
    // Uses a default-constructed Offer, so whether the badge is visible depends on that offer's
    // criteria and on isRaldetec().
    DetailImageBottomBadge(Modifier, Offer())
}

@Composable
fun DetailImageBottomBadge(modifier: Modifier, offer: Offer) {
    // Shows only when isRaldetec() is true and some criterion has id 4; null criteria counts as
    // false.
    val criteriaExists = isRaldetec() &&
        offer.criteria?.any { criterion ->
            criterion.id == 4
        } ?: false
    // Copying the h5 style keeps its font settings and overrides only the text color.
    val textStyle = localTextStyles().h5.copy(color = localColors().appBlack)

    // Alpha 0 hides the badge but keeps its size in layout, so nearby content does not shift when
    // criteriaExists changes.
    Box(
        modifier =
            modifier
                .alpha(if (criteriaExists) 1F else 0F)
                .background(
                    brush =
                        Brush.horizontalGradient(
                            listOf(
                                LocalTheme.current.colors.yellowGradientStart,
                                LocalTheme.current.colors.yellowGradientEnd
                            )
                        ),
                    shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
                ),
        contentAlignment = Alignment.Center
    ) {
        // With 12dp horizontal and 6dp vertical padding, the box fits the text plus that padding.
        Text(
            text = "SUPER-KNÜLLER",
            modifier =
                Modifier.padding(start = 12.dp, end = 12.dp, top = 6.dp, bottom = 6.dp),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
