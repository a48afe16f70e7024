/*
 * Draws clickable text with a colored bar beneath it and a tinted icon right after the bar,
 * arranged in a ConstraintLayout. The bar hangs below the text and spans from the parent's start
 * to the text's end, and the icon is vertically centered on the text. The constraint blocks are
 * remembered, so recompositions reuse them while their keys match.
 */
package raldetec.digital.theme.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import raldetec.digital.app.theme.R
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTheme

@Composable
fun UnderlineTextWithEndIcon(
    modifier: Modifier = Modifier,
    style: TextStyle = localTheme.current.textStyles.title1,
    color: Color = localColors().textUnderline,
    text: String = "",
    testTag: String = "",
    underlineHeight: Dp = 2.dp,
    @DrawableRes iconRes: Int = R.drawable.ic_arrow_right_link,
    underlineOffset: Dp = 0.dp,
    startPadding: Dp = 0.dp,
    onClick: () -> Unit,
) {
    val actualModifier = modifier.testTag(testTag)
    // Remembered so the interaction source survives recompositions, and passing it with a null
    // indication turns off visual click feedback such as the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = actualModifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
    ConstraintLayout(modifier = clickableModifier) {
        // The other two children both anchor to textRef. Because startPadding is applied on both
        // horizontal sides after constrainAs, a value of 6 dp makes the bar run 6 dp past the end
        // of the text.
        val (textRef, underlineRef, iconRef) = createRefs()
        // Text
        Text(
            text = text,
            modifier = Modifier
                .constrainAs(textRef, StartTopToParentConstraint)
                .padding(horizontal = startPadding),
            style = style,
        )
        // Underline
        Box(
            modifier = Modifier
                .constrainAs(
                    underlineRef,
                    constrainBlock = remember(textRef, underlineOffset, underlineHeight) {
                        // The keys cover every constructor input, so a new block is built only
                        // when the reference, offset or height changes.
                        BelowReferenceConstraint(
                            textRef,
                            underlineOffset,
                            underlineHeight,
                        )
                    },
                )
                .background(color),
        )
        // End Icon
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(
                    iconRef,
                    constrainBlock = remember(textRef, underlineRef) {
                        // Keyed on both references it links to, while the 6 dp gap stays fixed
                        // inside the constraint class.
                        BetweenReferencesConstraint(
                            textRef,
                            underlineRef,
                        )
                    },
                ),
            tint = color,
        )
    }
}

/**
 * Shows the component on a green background, with a 4 dp gap below the text and 6 dp of horizontal
 * text padding.
 */
@Preview(showBackground = true)
@Composable
fun UnderlineTextWithCustomAttributesPreview() {
    UnderlineTextWithEndIcon(
        text = stringResource(R.string.Payback_Coupon_Details_Buttons_AllCoupons),
        onClick = {},
        modifier = Modifier.background(Color.Green),
        underlineOffset = 4.dp,
        startPadding = 6.dp,
    )
}
