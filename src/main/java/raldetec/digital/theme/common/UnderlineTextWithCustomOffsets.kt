/*
 * Draws clickable text with a colored bar beneath it as an underline, whose thickness, gap and
 * color can be set. The text is pinned to the layout's top-left, and a colored Box is placed under
 * it by a ReferenceBelowConstraint built from the text's reference. Padding is applied to the text
 * after its constraints, so it counts toward the text's bounds and the bar spans the padded width.
 */
package raldetec.digital.theme.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.theme.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.localColors

@Composable
fun UnderlineTextWithCustomOffsets(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTheme.current.textStyles.title1,
    color: Color = localColors().paybackBlue,
    text: String = "",
    testTag: String = "",
    height: Dp = 2.dp,
    verticalOffset: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; together with indication = null, a tap
    // runs onClick without drawing any ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    ConstraintLayout(
        modifier
            .testTag(testTag)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        val (textRef, backgroundRef, spareRef) = createRefs()

        Text(
            text = text,
            modifier = Modifier
                .constrainAs(
                    ref = textRef,
                    constrainBlock = ParentStartTopConstraint::constrainParentStartTop
                )
                .padding(horizontal = horizontalPadding),
            style = style
        )

        // Keyed on the text reference, offset and height, so a new constraint object, and with it
        // a new method reference, is built only when one of them changes.
        val constraintToReference = remember(textRef, verticalOffset, height) {
            ReferenceBelowConstraint(textRef, verticalOffset, height)
        }

        Box(
            modifier = Modifier
                .constrainAs(
                    ref = backgroundRef,
                    constrainBlock = constraintToReference::constrainBelowReference
                )
                .background(color)
        )

    }
}

@Preview(
    showBackground = true
)
@Composable
fun UnderlineTextPreview() {
    // With 6.dp padding on each side, the bar comes out 12.dp wider than the bare text and sits
    // 4.dp below it, 2.dp thick by default.
    UnderlineTextWithCustomOffsets(
        modifier = Modifier.background(Color.Green),
        text = stringResource(id = R.string.Payback_Coupon_Details_Buttons_AllCoupons),
        verticalOffset = 4.dp,
        horizontalPadding = 6.dp,
        onClick = { },
    )
}
