/*
 * Draws a white, rounded card of fixed height for an unlinked PAYBACK account, with children
 * placed by ConstraintLayout references. A character image sits in the bottom-end corner and a
 * logo sits at the top-start. A description is placed between the logo and a primary-coloured
 * button, and a tap on that button goes to the caller's onClick. The preview renders the card with
 * its default arguments.
 */
package raldetec.digital.app.benefits.genuss.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout

import raldetec.digital.app.benefits.R
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

/**
 * Composable that displays an unlinked PAYBACK card with a call to action.
 *
 * @param modifier Modifier to be applied to the Composable.
 * @param onClick Callback for when the link button is clicked.
 */
@Composable
fun PaybackNotLinkedCard(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The clip comes before the background, so the white fill takes the 8dp rounded shape. The
    // start padding comes last, so it insets every child while the fill still spans the full
    // width.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dp(176))
            .clip(RoundedCornerShape(dp(8)))
            .background(Color.White)
            .padding(start = Dp(12f)),
    ) {
        // These references tie the children together. The description's vertical constraints point
        // at imageHeader and button, so renaming or removing either of those breaks its placement.
        val (image, imageHeader, description, button) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.payback_unlinked_benefits_screen_pointee),
            contentDescription = stringResource(id = R.string.accessibility_payback_pointee),
            contentScale = ContentScale.Fit,
            modifier = Modifier.constrainAs(image) {
                // The image is pinned to the bottom-end corner. The card pads only its start edge,
                // so this image reaches the right edge of the card.
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
        )

        Image(
            painter = painterResource(id = R.drawable.payback_header),
            contentDescription = stringResource(id = R.string.accessibility_payback_logo),
            modifier = Modifier
                .constrainAs(imageHeader) {
                    // The logo is anchored top-start, which puts it 12dp in from the left edge
                    // because of the card's start padding.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(top = dp(12.0)),
        )

        // The description is linked both below the logo and above the button, so ConstraintLayout
        // centres it in the space between them. fillMaxWidth(0.5f) keeps it to half the width it
        // is offered, which leaves room for the corner image.
        Text(
            text = stringResource(id = R.string.Benefits_Payback_UnlinkedPayback_Description),
            style = localTextStyles().title3.copy(
                color = localColors().paybackBlue,
            ),
            modifier = Modifier
                .constrainAs(description) {
                    start.linkTo(parent.start)
                    top.linkTo(imageHeader.bottom)
                    bottom.linkTo(button.top)
                }
                .fillMaxWidth(0.5f),
        )

        // Remembering the interaction source keeps one instance across recompositions, so ripple
        // state is not reset.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        val buttonShape = RoundedCornerShape(dp(4))
        // The two named arguments sit in their own positions, so the unnamed FontWeight(600) fills
        // the third parameter, fontWeight.
        val buttonStyle =
            localTextStyles().caption1.copy(color = localColors().white, fontSize = sp(14.0), FontWeight(600))

        // The modifier order matters here. The fill and clip come before clickable, so the ripple
        // stays inside the rounded shape. The border is drawn last, in the same colour as the
        // fill.
        Row(
            modifier = Modifier
                .constrainAs(button) {
                    // The button is constrained only at the bottom, 12dp above the card's lower
                    // edge.
                    bottom.linkTo(parent.bottom, margin = Dp(12f))
                }
                .background(
                    color = localColors().appPrimary,
                    shape = buttonShape,
                )
                .clip(buttonShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = { onClick() },
                )
                .border(
                    width = dp(2),
                    color = localColors().appPrimary,
                    shape = buttonShape,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = Dp(16f),
                        vertical = Dp(8f),
                    ),
                text = stringResource(id = R.string.Benefits_Payback_UnlinkedPayback_Button),
                style = buttonStyle,
            )
        }
    }
}

@Preview
@Composable
fun PaybackNotLinkedCardPreview() {
    // The preview uses the default onClick, which does nothing.
    PaybackNotLinkedCard()
}
