/*
 * Builds list rows for Compose screens, each made of a grey caption headline above a constraint
 * layout that holds a 24 dp leading icon, a text block and a divider below the text.
 * RaldetecListItem makes the whole row clickable and adds a trailing icon that bounds the right
 * side of the text block. NonClickableRaldetecListItem bounds the text with a 32 dp end margin
 * instead. Both split the sub headline on the literal two-character sequence "/n", and each piece
 * becomes its own Text. ListItemPreview stacks one of each in a Column for the IDE preview.
 */
package raldetec.digital.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.app.compose.R
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * onClick defaults to emptyAction, so the row always carries the clickable modifier even when the
 * caller passes no handler.
 */
@Composable
fun RaldetecListItem(
    headlineText: String,
    subHeadlineText: String,
    @DrawableRes leadingIcon: Int,
    @DrawableRes trailingIcon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ::emptyAction
) {
    // The caller's modifier comes before clickable, so padding passed in by the caller lies
    // outside the clickable area.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The headline gets 16 dp above and below it, and its caption style is recoloured grey.
        Text(
            text = headlineText,
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            style = localTextStyles().caption1.copy(color = localColors().greyMedium),
        )

        ConstraintLayout {
            // Destructuring createRefs gives four independent references, and the constraint
            // blocks below link to one another through them.
            val (image, trailingImage, divider, textBlock) = createRefs()
            Image(
                painter = painterResource(id = leadingIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(image) {
                        // Linking both top and bottom to the parent centres the icon vertically
                        // against the tallest child.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            )
            Column(modifier = Modifier.constrainAs(textBlock) {
                start.linkTo(image.end, margin = 16.dp)
                top.linkTo(parent.top)
                // Ending at the trailing image's start keeps long text from running under the
                // trailing icon.
                end.linkTo(trailingImage.start)
                bottom.linkTo(parent.bottom)
                // fillToConstraints sets the width to the span between the icon end plus 16 dp and
                // the trailing icon start, so text wraps and ellipsizes inside that span.
                width = Dimension.fillToConstraints
            },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                // "/n" in the sub headline separates the lines shown
                subHeadlineText.split("/n").forEach {
                    // A sub headline without "/n" gives a single piece. The long preview name
                    // therefore renders as one Text that wraps to two lines and then ends in an
                    // ellipsis. An empty string gives one empty Text.
                    Text(
                        text = it,
                        style = localTextStyles().title1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2
                    )
                }
            }
            Image(
                painter = painterResource(id = trailingIcon),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(trailingImage) {
                        // The trailing icon has no size modifier, so it measures at the drawable's
                        // own size, 32 dp from the end.
                        end.linkTo(parent.end, margin = 32.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    // The divider is linked only at its top, 16 dp below the text block, which
                    // places it under the second line of a two-line sub headline.
                    top.linkTo(textBlock.bottom, margin = 16.dp)
                },
                color = localColors().greyWhite
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun ListItemPreview() {
    // The same drawable is used for every icon slot in the preview.
    val myDrawable = R.drawable.ic_ok_primary
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RaldetecListItem(
            "Name",
            "Jonas Vogel ganz ganz langer Name steht hier und noch länger länger länger länger",
            myDrawable,
            myDrawable,
            onClick = ::previewClick
        )
        // This preview row shows the variant without a trailing icon or click handling, for
        // comparison.
        NonClickableRaldetecListItem("Name", "Jonas Vogel", myDrawable)

    }
}

/**
 * Uses the same layout as RaldetecListItem, but with no trailing icon, no caller modifier and no
 * click handling.
 */
@Composable
fun NonClickableRaldetecListItem(
    headlineText: String,
    subHeadlineText: String,
    @DrawableRes leadingIcon: Int
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = headlineText,
            modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            style = localTextStyles().caption1.copy(color = localColors().greyMedium),
        )

        ConstraintLayout {
            val (image, divider, textBlock) = createRefs()
            Image(
                painter = painterResource(id = leadingIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            Column(modifier = Modifier.constrainAs(textBlock) {
                start.linkTo(image.end, margin = 16.dp)
                // With no trailing icon, a 32 dp end margin takes its place as the right bound of
                // the text.
                end.linkTo(parent.end, margin = 32.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                // "/n" in the sub headline separates the lines shown
                subHeadlineText.split("/n").forEach {
                    Text(
                        text = it,
                        style = localTextStyles().title1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2
                    )
                }
            }
            Divider(
                modifier = Modifier.constrainAs(divider) {
                    top.linkTo(textBlock.bottom, margin = 16.dp)
                },
                color = localColors().greyWhite
            )
        }
    }
}

/**
 * A no-op passed as onClick, so the preview exercises the clickable path.
 */
private fun previewClick() {}

/**
 * The default click handler, so callers may leave out onClick.
 */
private fun emptyAction() {}
