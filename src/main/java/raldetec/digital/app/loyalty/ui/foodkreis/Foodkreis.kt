/*
 * Renders a loyalty status card: a square arc gauge sized to the available width, with the
 * animated point count centered inside, a category background image behind it and a row of badges
 * below. Foodkreis animates both the raw value and a 0–1 fraction clamped to max, then hands them
 * to GaugeProgressBar, which draws the ring through GaugeArcDrawer and places its labels with the
 * constraint objects in this package. The GOLD category is matched by its enum name: its
 * background image is drawn fully transparent and the 0 and max labels are left out.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.loyalty.R
import raldetec.digital.app.loyalty.trinkgutBackgroundImage
import de.raldetec.extensions.formatWithThousandsSeparator
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.compose.text.copyNoScale

@Composable
internal fun Foodkreis(
    modifier: Modifier = Modifier,
    value: Int,
    max: Int,
    category: FoodkreisCategory
) {
    // Animates the displayed number toward value over 1200 ms after a 250 ms delay; on first
    // composition it already equals value, so it only moves when value changes later.
    val animatedValue by animateIntAsState(
        targetValue = value,
        animationSpec = tween(
            durationMillis = 1200,
            delayMillis = 250,
            // quadratic ease-out
            easing = Easing {
                // At t = 0.5 this gives 1 − 0.5 × 0.5 = 0.75, so three quarters of the change
                // happens in the first half of the duration.
                val remaining = 1 - it
                1 - remaining * remaining
            }
        ),
    )
    // Clamps value to max before dividing, so the fraction never exceeds 1: value 200 with max 800
    // gives 200 × 100 / 800 / 100 = 0.25, and value 850 gives 1.0.
    val percent = (if (value > max) max else value) * 100f / max / 100 // max 100%

    // Uses the same duration, delay and easing as the number, so the arc and the text finish
    // moving together.
    val animatedPercent by animateFloatAsState(
        targetValue = percent,
        animationSpec = tween(
            durationMillis = 1200,
            delayMillis = 250,
            // quadratic ease-out
            easing = Easing {
                val remaining = 1 - it
                1 - remaining * remaining
            }
        ),
    )
    
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // The density scope lets constraints.maxWidth, which is in pixels, be converted to dp;
        // that single width is used for both sides of the square gauge.
        with(LocalDensity.current) {
            val maxWidth = constraints.maxWidth.toDp()

            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (image, gauge, badges) = createRefs()

                // For GOLD the SILVER background is loaded but painted with alpha 0, so it still
                // takes up the gauge's area without being seen; every other category shows its own
                // background.
                Image(
                    painter = painterResource(
                        if (category.name == "GOLD") {
                            FoodkreisCategory.SILVER.trinkgutBackgroundImage
                        } else {
                            category.trinkgutBackgroundImage
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(image, FillReferenceConstraint(reference = gauge))
                        .fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                    alpha = if (category.name == "GOLD") 0f else 1f
                )

                // The gauge carries no links of its own, so it sits at the layout's top-start and
                // serves as the anchor that the image and the badges are positioned against.
                Box(
                    modifier = Modifier.constrainAs(gauge, NoOpConstraint),
                    contentAlignment = Alignment.TopStart,
                ) {
                    GaugeProgressBar(
                        width = maxWidth,
                        height = maxWidth,
                        progress = animatedPercent,
                        value = animatedValue,
                        category = category,
                        max = max,
                    )
                }

                // The badge row hangs below the gauge, with an extra 8 dp gap from the top
                // padding.
                Badges(
                    modifier = Modifier
                        .constrainAs(badges, BelowReferenceConstraint(reference = gauge))
                        .padding(top = 8.dp),
                    category = category,
                )
            }
        }
    }
}

@Preview(heightDp = 1000, widthDp = 320)
@Composable
private fun FoodkreisPreview() {
    Theme(theme = ThemeData.Primary()) {
        val category = FoodkreisCategory.GOLD
        // Value 850 is above GOLD's max of 800, so the preview shows the arc clamped at full while
        // the text still reads 850.
        val max = when (category) {
            FoodkreisCategory.BRONZE -> 99
            FoodkreisCategory.SILVER -> 399
            FoodkreisCategory.GOLD -> 800
        }
        val value = 850

        Foodkreis(value = value, max = max, category = category)
    }
}

@Composable
private fun Badges(modifier: Modifier = Modifier, category: FoodkreisCategory) {

    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val row = createRef()

        Row(
            modifier = Modifier.constrainAs(row, CenterInParentConstraint),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // One slot per category: slots whose index is at or below the current category's
            // position show the current category's badge, the rest show the placeholder. For
            // example, if category is second in values(), slots 0 and 1 show its badge and slot 2
            // shows the placeholder.
            FoodkreisCategory.values().forEachIndexed { index, _ ->
                Image(
                    painter = painterResource(
                        if (index <= FoodkreisCategory.values().indexOf(category)) {
                            category.badgeImage
                        } else {
                            R.drawable.img_status_platzhalter
                        }
                    ),
                    contentDescription = category.name,
                    modifier = Modifier.size(width = 52.dp, height = 48.dp),
                )
            }
        }
    }
}

@Composable
private fun GaugeProgressBar(
    width: Dp,
    height: Dp,
    progress: Float,
    value: Int,
    category: FoodkreisCategory,
    max: Int,
) {
    ConstraintLayout {
        val (gauge, minLabel, maxLabel, points) = createRefs()

        // The 8 dp padding shrinks the drawing area inside the width × height box, leaving room at
        // the edges for the 30 px stroke, which extends past the arc's bounds.
        Canvas(
            modifier = Modifier
                .width(width)
                .height(height)
                .padding(8.dp)
                .constrainAs(gauge, EmptyConstraintBlock),
            onDraw = GaugeArcDrawer(progress),
        )

        // The 0 and max labels are pinned to the layout's start and end edges and to the gauge's
        // bottom, then lifted by 16 dp of bottom padding so they sit near the ends of the ring.
        if (category.name != "GOLD") {
            Text(
                text = "0",
                modifier = Modifier
                    .constrainAs(minLabel, StartAlignedConstraint(reference = gauge))
                    .padding(start = 32.dp, bottom = 16.dp),
                color = Color.White,
                style = localTextStyles().caption1,
            )
            Text(
                text = max.toString(),
                modifier = Modifier
                    .constrainAs(maxLabel, EndAlignedConstraint(reference = gauge))
                    .padding(end = 32.dp, bottom = 16.dp),
                color = Color.White,
                style = localTextStyles().caption1,
            )
        }

        // A wrap-content box linked on all four sides to the gauge is centered within it, which
        // puts the points column in the middle of the ring.
        Box(modifier = Modifier.constrainAs(points, FillReferenceBoundsConstraint(reference = gauge))) {
            Points(value = value, category = category)
        }
    }
}

@Composable
private fun Points(modifier: Modifier = Modifier, value: Int, category: FoodkreisCategory) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The number is formatted with thousands separators, and its font size is taken from the
        // category.
        Text(
            text = value.formatWithThousandsSeparator(),
            color = Color.White,
            style = localTextStyles().h0.copyNoScale(fontSize = category.pointsTextSize),
        )
        Text(
            text = stringResource(R.string.LoyaltyStatusDetails_Points),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            style = localTextStyles().h4.copyNoScale(),
        )
    }
}
