/*
 * Draws the two variants of the Payback teaser card on the accounts overview: one shows a linked
 * account's point total taken from an AccountBalanceResponse, the other tells the user the account
 * is not linked. Both use the same 80dp card frame, outer padding, rounded shape and gradient
 * colours, and differ only in their inner layout. The linked variant places its children with
 * inline constrainAs references. The unlinked one builds a separate ConstraintSet whose entries
 * are matched to children by layoutId strings. The preview functions wrap each card in the primary
 * Theme so that LocalTheme and the text styles are available.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet

import de.raldetec.app.data.payback.model.AccountBalanceResponse
import de.raldetec.extensions.gradientBackground

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localTextStyles

/**
 * Used as the Row weight of the unlinked card's info text; since that text is the Row's only
 * weighted child, it receives all the width left after the fixed-size image.
 */
internal const val MAX_WIDTH_INFO_TEXT = 0.75f

@Preview
@Composable
fun PayBackLinkedCardPreview() {
    Theme(ThemeData.Primary()) { PaybackLinkedCard(Modifier.fillMaxSize(), null) }
}

@Preview
@Composable
fun PayBackUnlinkedCardPreview() {
    Theme(ThemeData.Primary()) { PaybackUnlinkedCard(Modifier.fillMaxSize()) }
}

@Composable
fun PaybackLinkedCard(modifier: Modifier, response: AccountBalanceResponse?) {
    // The horizontal padding follows the caller's modifier and comes before Card's own shape and
    // background, so it spaces the card from its neighbours rather than insetting its content.
    Card(
        modifier = modifier
            .height(80.dp)
            .testTag("PaybackCardLinked")
            .padding(start = 4.dp, end = 24.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        // The gradient gets the end colour first and the start colour second, the same order and
        // argument as in the unlinked card, so both variants look alike.
        ConstraintLayout(
            modifier = Modifier
                .gradientBackground(
                    listOf(
                        colorResource(id = R.color.card_primary_bg_gradient_end_color),
                        colorResource(id = R.color.card_primary_bg_gradient_start_color)
                    ),
                    225F
                )
        ) {
            // The three references tie each child below to its constrainAs block; a child without
            // one would fall back to the top-left corner.
            val (pointee, logo, pointsText) = createRefs()
            Image(
                contentScale = ContentScale.FillHeight,
                painter = painterResource(id = R.drawable.payback_pointee_overview_teaser),
                contentDescription = stringResource(id = R.string.accessibility_payback_pointee),
                modifier = Modifier
                    .constrainAs(pointee) {
                        // The mascot image is pinned to the top-end corner and scaled to fill the
                        // height, so it stays at the right edge whatever the card width is.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 8.dp)
            )
            Image(
                painter = painterResource(id = R.drawable.payback_header_overview_teaser),
                contentDescription = stringResource(id = R.string.accessibility_payback_logo),
                modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp)
                    .constrainAs(logo) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .constrainAs(pointsText) {
                        start.linkTo(parent.start)
                        top.linkTo(logo.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 12.dp)
            ) {
                // The point total is converted with toString, and both texts align by baseline so
                // the large h2 number and the smaller suffix share one text line.
                Text(
                    text = response?.points?.totalPoints.toString(),
                    modifier = Modifier.alignByBaseline(),
                    color = colorResource(id = R.color.white),
                    style = LocalTheme.current.textStyles.h2
                )
                // The suffix is fixed at 14sp over title1, so it stays smaller than the number
                // even if the theme's h2 size changes.
                Text(
                    text = " °P",
                    modifier = Modifier.alignByBaseline(),
                    style = localTextStyles().title1.copy(
                        color = colorResource(id = R.color.white),
                        fontSize = 14.sp
                    )
                )
            }
        }
    }
}

@Composable
fun PaybackUnlinkedCard(modifier: Modifier) {
    Card(
        modifier = modifier
            .height(80.dp)
            .testTag("PaybackCardUnlinked")
            .padding(start = 4.dp, end = 24.dp),
        shape = RoundedCornerShape(8.dp)
    ) {

        Column(
            modifier = Modifier.gradientBackground(
                listOf(
                    colorResource(id = R.color.card_primary_bg_gradient_end_color),
                    colorResource(id = R.color.card_primary_bg_gradient_start_color)
                ),
                225F
            )
        ) {

            // The constraints are declared apart from the children, so the string ids given here
            // must match the layoutId modifiers below exactly, or those children go unplaced.
            val constraints = ConstraintSet {
                val (header, body) = createRefsFor("header", "body")

                constrain(header) {
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 12.dp)
                }

                constrain(body) {
                    top.linkTo(header.bottom, margin = 12.dp)
                    // Only the end edge is linked horizontally, so the body row hugs the right
                    // side with a 16dp margin.
                    end.linkTo(parent.end, margin = 16.dp)
                }

                // SpreadInside pushes the first and last chain members to the chain's ends, so the
                // header sits at the top and the body at the bottom of the fillMaxHeight layout.
                createVerticalChain(
                    header,
                    body,
                    chainStyle = ChainStyle.SpreadInside
                )
            }

            ConstraintLayout(
                constraints,
                modifier = Modifier.fillMaxHeight()
            ) {
                Image(
                    contentDescription = stringResource(id = R.string.accessibility_payback_logo),
                    painter = painterResource(id = R.drawable.payback_header_overview_teaser),
                    modifier = Modifier.layoutId("header")
                )

                Row(modifier = Modifier.layoutId("body")) {

                    // The weight lets the message wrap within the space left beside the image
                    // instead of pushing the image out of the row.
                    Text(
                        text = stringResource(id = R.string.payback_account_not_linked),
                        color = colorResource(id = R.color.white),
                        modifier = Modifier.weight(MAX_WIDTH_INFO_TEXT),
                        style = MaterialTheme.typography.subtitle1
                    )

                    // A fixed 60 by 50dp size keeps the mascot from growing with FillHeight
                    // scaling inside the row.
                    Image(
                        contentScale = ContentScale.FillHeight,
                        contentDescription = stringResource(id = R.string.accessibility_payback_pointee),
                        painter = painterResource(id = R.drawable.payback_pointee_overview_teaser),
                        modifier = Modifier.size(60.dp, 50.dp)
                    )

                }
            }
        }
    }
}
