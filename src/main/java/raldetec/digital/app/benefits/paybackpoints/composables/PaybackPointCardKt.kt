/*
 * Renders the payback points card: a tinted, shadowed, rounded box whose six children are placed
 * by ConstraintLayout with the constraint types from this package, each usable directly in
 * constrainAs because it implements (ConstrainScope) -> Unit. The logo anchors the score label and
 * total, the total anchors both point columns, and the available column sets where the blocked one
 * starts. Constraint classes that capture references are wrapped in remember keyed on them;
 * stateless objects are passed as they are.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.paybackpoints.PaybackPointData
import raldetec.digital.app.compose.R as ComposeR
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.localTheme

@Composable
fun PaybackPointsCard(
    paybackPoints: PaybackPointData,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the shadow comes before clipping, the background fills the clipped
    // shape, and padding comes last so it insets only the children (start 12dp, top 8dp) while the
    // colour still covers the whole card.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(dp(8)))
            .background(
                color = Color(0xFFCCE6FF)
            )
            .padding(start = 12.dp, top = 8.dp)
    ) {
        // createRefs supports destructuring; each of these six references is used by exactly one
        // constrainAs below, so adding a child means adding a name here.
        val (pointee, logo, scoreLabel, totalPointsValue, availablePointsValue, blockedPointsValue) = createRefs()
        // Pinned top-end at 160dp tall; the 32dp top padding sits inside that constrained height,
        // and FillHeight scales the image to what remains.
        Image(
            painter = painterResource(id = R.drawable.payback_pointee_pb_points_card),
            contentDescription = "Teaser Pointee Image",
            modifier = Modifier
                .constrainAs(pointee, PointeeImageConstraints)
                .padding(top = 32.dp),
            contentScale = ContentScale.FillHeight,
        )
        Image(
            painter = painterResource(id = R.drawable.payback_header),
            contentDescription = stringResource(ComposeR.string.accessibility_payback_logo),
            modifier = Modifier.constrainAs(logo, HeaderLogoConstraints)
        )

        // Label sits to the right of the logo, centred on it vertically; remember keyed on logo
        // keeps one ScoreConstraints instance across recompositions.
        Text(
            text = stringResource(ComposeR.string.PaybackPoints_Details_Score),
            modifier = Modifier
                .constrainAs(scoreLabel, remember(logo) { ScoreConstraints(logo) })
                .padding(start = dp(16)),
            style = localTextStyles().caption2.copy(color = localColors().paybackBlue),
        )

        // Total gets a °P suffix, e.g. 100 becomes "100°P"; it starts at the parent's start below
        // the logo, with 20dp extra top padding.
        Text(
            text = "${paybackPoints.totalPoints}°P",
            modifier = Modifier
                .constrainAs(totalPointsValue, remember(logo) { TotalPointsConstraints(logo) })
                .padding(
                    top = dp(20.0)
                ),
            style = localTheme.current.textStyles.h3.copy(
                color = localColors().paybackBlue,
                lineHeight = 32.sp
            )
        )

        // Two lines: the value with °P, then the localised label; its end is the anchor the
        // blocked column starts from.
        Text(
            text = "${paybackPoints.availablePoints}°P\n${
                stringResource(ComposeR.string.PaybackPoints_Details_AvailablePoints)
            }",
            modifier = Modifier
                .constrainAs(
                    availablePointsValue,
                    remember(totalPointsValue) { AvailablePointsConstraints(totalPointsValue) }
                )
                .padding(
                    top = dp(24)
                ),
            style = localTheme.current.textStyles.title1.copy(
                color = localColors().paybackBlue,
                lineHeight = 20.sp
            )
        )

        // Uses the total as its top anchor and the same 24dp top padding as the available column,
        // so both start on one row; its start is the available column's end plus 20dp.
        Text(
            text = "${paybackPoints.blockedPoints}°P\n${
                stringResource(ComposeR.string.PaybackPoints_Details_BlockedPoints)
            }",
            modifier = Modifier
                .constrainAs(
                    blockedPointsValue,
                    remember(availablePointsValue, totalPointsValue) {
                        BlockedPointsConstraints(availablePointsValue, totalPointsValue)
                    }
                )
                .padding(start = dp(20.0), top = dp(24)),
            style = localTheme.current.textStyles.title1.copy(
                color = localColors().paybackBlue,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Preview with fixed sample values passed positionally to PaybackPointData.
 */
@Preview
@Composable
fun PaybackCouponTeaserPreview() {
    PaybackPointsCard(
        paybackPoints = PaybackPointData(
            100,
            50,
            50
        )
    )
}
