/*
 * Draws a receipt's points banner: a centered title, an icon with a label, and the formatted
 * points text, laid out in a ConstraintLayout over a gradient. The layout sits inside a white box
 * whose top padding leaves a white strip above the gradient. Each child is placed by a reusable
 * constraint object relative to the one above it: the title at the parent's top, the icon below
 * the title at the start, and the points text top-aligned with the icon at the end.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.app.R as AppR
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.compose.widget.IconText
import raldetec.digital.receipts.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

@Composable
fun ReceiptPoints(receiptPrice: String) {
    Box(
        Modifier
            .background(localColors().white)
            .padding(top = 24.dp)
    ) {
        // Background comes before padding, so the gradient also covers the 24dp inner padding.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .gradientBackground(
                    listOf(
                        localColors().gradientColors.bgGradientStart,
                        localColors().gradientColors.bgGradientEnd
                    ),
                    0f
                )
                .padding(24.dp)
        ) {
            val (title, icon, points) = createRefs()

            // No horizontal link is set; fillMaxWidth with centered alignment keeps the title
            // centered.
            Text(
                modifier = Modifier
                    .constrainAs(title, TopToParentTopConstraint)
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                text = stringResource(R.string.ReceiptDetails_Points_Title),
                style = localTextStyles().h4,
                color = localColors().white,
                textAlign = TextAlign.Center
            )

            // Linked to the title's bottom, so it moves down if the title wraps onto more lines.
            IconText(
                modifier = Modifier
                    .constrainAs(icon, BelowReferenceStartConstraint(title))
                    .padding(top = 24.dp),
                title = stringResource(R.string.ReceiptDetails_Points_GenussPlus),
                textstyle = localTextStyles().title1.copy(color = localColors().white),
                icon = R.drawable.ic_point
            )

            // Top-aligned with the icon, so the points share its row at the end; receiptPrice
            // fills the format argument of an app-module string.
            Text(
                modifier = Modifier
                    .constrainAs(points, BelowReferenceEndConstraint(icon))
                    .padding(start = 24.dp, top = 24.dp),
                text = stringResource(AppR.string.ReceiptDetails_Points_Points, receiptPrice),
                style = localTextStyles().title1,
                color = localColors().white,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
@Preview
fun ReceiptPointsPreview() {
    Theme {
        // Renders inside Theme with a fixed price for the IDE preview.
        ReceiptPoints(receiptPrice = "0,89")
    }
}
