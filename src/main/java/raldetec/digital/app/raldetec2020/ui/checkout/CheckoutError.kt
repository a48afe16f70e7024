/*
 * Shows a full-width error block: a title, a description under it, and a horizontally centred
 * button that passes its click straight to the caller's callback. Title and description default to
 * string resources, so callers usually supply only the click handler and, if wanted, a button
 * style.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.compose.text.copyNoScale
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun CheckoutError(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.Checkout_Card_Full_Invalid_Title),
    description: String = stringResource(id = R.string.Checkout_Card_Full_Invalid_Description),
    style: RaldetecButtonStyle = RaldetecButtonStyle.SECONDARY_TINY,
    onRefreshTokenClicked: () -> Unit,
) = ConstraintLayout(modifier = modifier.fillMaxWidth()) {
    // Yields one reference per child; each is bound to its child by constrainAs below.
    val (titleRef, descriptionRef, buttonRef) = createRefs()

    // The title's constraint block is empty, so it rests at the layout's top-start corner and the
    // other children stack beneath it.
    Text(
        text = title,
        modifier = Modifier.constrainAs(titleRef) { },
        style = LocalTheme.current.textStyles.h4.copyNoScale(),
    )
    Text(
        text = description,
        modifier = Modifier.constrainAs(descriptionRef) {
            top.linkTo(titleRef.bottom, margin = 16.dp)
        },
        style = LocalTheme.current.textStyles.caption2.copyNoScale(),
    )
    RaldetecButton(
        style = style,
        modifier = Modifier.constrainAs(buttonRef) {
            // The button is linked 32dp below the description and 16dp above the parent's bottom,
            // which sets the layout's height; linking both start and end centres it.
            top.linkTo(descriptionRef.bottom, margin = 32.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = 16.dp)
        }
            .testTag(CheckoutErrorTestTags.REQUEST_COLLECT_POINTS_CODE_BTN),
        text = stringResource(id = R.string.Checkout_Card_Full_Invalid_Button),
        onClick = onRefreshTokenClicked
    )
}

@Preview(showBackground = true)
@Composable
fun TokenTooOldComposablePreview() {
    Box(modifier = Modifier.background(Color.White)) {
        // The preview overrides the default tiny style with SECONDARY.
        CheckoutError(
            style = RaldetecButtonStyle.SECONDARY,
            onRefreshTokenClicked = {}
        )
    }
}
