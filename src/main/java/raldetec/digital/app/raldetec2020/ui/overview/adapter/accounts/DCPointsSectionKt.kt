/*
 * Renders a loyalty points card in Compose: a rounded card with a gradient background holding a
 * one-line title, a 32 dp logo and the user's point total with German digit grouping. DcPointsCard
 * reads only dcPoints from a nullable user, so a missing user or missing points shows 0. DcTeaser
 * draws a card with the same height, padding and shape but no content, under its own test tag so
 * tests can tell the two apart. Each preview wraps its card in the primary theme, so the text
 * styles read through LocalTheme come from that theme.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.database.entity.DbUser
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import java.text.NumberFormat
import java.util.Locale

@Composable
fun DcPointsCard(modifier: Modifier = Modifier, user: DbUser?) {
    // The test tag "DCTeaser" is what UI tests match on, so renaming it breaks any test that looks
    // the card up by tag.
    Card(
        modifier = modifier
            .height(80.dp)
            .testTag("DCTeaser")
            .padding(start = 4.dp, end = 24.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        // The gradient colors are passed end color first, then start color, with the angle set to
        // 225.
        Box(
            modifier =
            Modifier
                .gradientBackground(
                    colors = listOf(
                        colorResource(id = R.color.deutschland_card_primary_bg_gradient_end_color),
                        colorResource(id = R.color.deutschland_card_primary_bg_gradient_start_color)
                    ),
                    angle = 225f
                ),
            contentAlignment = Alignment.TopStart
        ) {
            ConstraintLayout(
                modifier =
                Modifier
                    .padding(end = 8.dp, bottom = 16.dp)
            ) {
                // The three references tie the title, logo and points text together, so the logo
                // and the points both sit a fixed 12 dp below the title.
                val (title, image, points) = createRefs()

                Text(
                    text = stringResource(R.string.Overview_Bonus_DeutschlandCard_GenussNotAvailable_Title),
                    modifier = Modifier
                        .constrainAs(title) {
                            start.linkTo(parent.start, margin = 8.dp)
                            top.linkTo(parent.top, margin = 4.dp)
                        }
                        .padding(start = 2.dp, top = 2.dp),
                    color = colorResource(R.color.loyalty_points_title),
                    maxLines = 1,
                    style = LocalTheme.current.textStyles.caption1.copy(fontSize = 12.0.sp, lineHeight = 16.sp),
                )

                Image(
                    painter = painterResource(id = R.drawable.img_dc),
                    contentDescription = "",
                    modifier = Modifier
                        .size(32.dp)
                        .constrainAs(image) {
                            start.linkTo(parent.start, margin = 8.dp)
                            top.linkTo(title.bottom, margin = 12.0.dp)
                            // The logo's bottom is linked to the points text, and the points
                            // text's bottom is linked back to the logo, so the two bottoms are
                            // tied together in the same row.
                            bottom.linkTo(points.bottom)
                        },
                )

                Text(
                    text = NumberFormat.getIntegerInstance(Locale.GERMANY).format(user?.dcPoints ?: 0),
                    modifier = Modifier.constrainAs(points) {
                        start.linkTo(image.end, margin = 16.dp)
                        top.linkTo(title.bottom, margin = 12.0.dp)
                        bottom.linkTo(image.bottom)
                    },
                    color = colorResource(R.color.white),
                    style = LocalTheme.current.textStyles.h2,
                )
            }
        }
    }
}

@Preview
@Composable
fun DcPointsCardPreview() {
    Theme(theme = ThemeData.Primary()) {
        // Passing a null user previews the fallback value of 0.
        DcPointsCard(user = null)
    }
}

@Composable
fun DcTeaser(modifier: Modifier) {
    // The content lambda is empty, so only the card's shape and background show.
    Card(
        modifier = modifier
            .testTag("DCTeaserEmpty")
            .height(80.dp)
            .padding(start = 4.dp, end = 24.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
    }
}

@Preview
@Composable
fun DcTeaserPreview() {
    Theme(theme = ThemeData.Primary()) {
        DcTeaser(modifier = Modifier)
    }
}
