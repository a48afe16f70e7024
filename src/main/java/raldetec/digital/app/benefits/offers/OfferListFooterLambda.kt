/*
 * Supplies a lazy-grid item that draws the offer list's footer, a claim image centred in a column.
 * The column's layout modifier measures it wider than its grid cell. A second modifier, chosen by
 * isRaldetec(), either paints a background image that fills the width or adds bottom padding.
 */
package raldetec.digital.app.benefits.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import de.raldetec.util.isRaldetec

import raldetec.digital.app.benefits.R

val OfferListFooterLambda: @Composable LazyGridItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            // Widens the footer by 24dp on each side so it spans the full width
            .layout { measurable, constraints ->
                val footerConstraints = constraints.offset(
                    horizontal = 24.dp.roundToPx() * 2
                )
                // constraints.offset adds the extra pixels to both minWidth and maxWidth. For
                // example, at density 2 the 24dp rounds to 48px, so both widths grow by 96px.
                val placeable = measurable.measure(footerConstraints)

                // Reporting the widened size lets the column exceed the cell. Compose centres an
                // oversized layout within the incoming constraints, which is how the overflow
                // lands equally on each side.
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
            .then(
                if (isRaldetec()) {
                    // When isRaldetec() is true, a background image scaled to the width is painted.
                    // Otherwise 176dp of bottom padding is added instead.
                    Modifier
                        .paint(
                            painter = painterResource(id = R.drawable.bg_schiefer),
                            contentScale = ContentScale.FillWidth
                        )
                } else {
                    Modifier.padding(bottom = 176.dp)
                }
            )
    ) {
        // ContentScale.None draws the claim at its intrinsic size, neither shrunk nor stretched,
        // between 64dp of top padding and 104dp of bottom padding.
        Image(
            modifier = Modifier
                .testTag("RaldetecClaim")
                .padding(top = 64.dp, bottom = 104.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.img_claim_footer),
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.None
        )
    }
}
