/*
 * Renders a coupon's activation control in Compose, picking one of three layouts from an
 * ActivationViewModel: an empty padded spacer when there is no model, a bordered clickable button
 * when the model is activatable, and a flat confirmation row otherwise. Background, border and
 * text colors, the label and whether taps are accepted all come from the model. A tap launches the
 * model's activation handler in a coroutine tied to this composition. The preview stacks six
 * sample activation models under the primary theme to show the layouts side by side.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import de.raldetec.app.R
import raldetec.digital.app.benefits.coupons.viewmodel.ActivationState
import raldetec.digital.app.benefits.coupons.viewmodel.ActivationViewModel
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

import kotlinx.coroutines.launch

@Composable
fun BenefitActivation(
    modifier: Modifier = Modifier,
    model: ActivationViewModel?
) {
    // Both row layouts use this 40 dp height, so swapping between the activatable and confirmation
    // layouts keeps the same height.
    val height = dp(40)
    // The scope is cancelled when this composable leaves the composition, and any activation still
    // running from a tap is cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the ripple's interaction state survives recomposition instead of being
    // recreated on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    // The background, clip and border all use this shape, so they share the same 4 dp corners.
    val shape = RoundedCornerShape(dp(4))

    return when {
        // With no model, only an empty box with 12 dp top padding is left, keeping some vertical
        // spacing where the control would be.
        model == null -> Box(modifier = modifier.padding(top = dp(12.0)))
        model.isActivatable -> {
            // The clip comes before clickable so the ripple stays inside the rounded corners.
            // Because enabled follows model.buttonClickable, the button can be shown while
            // ignoring taps.
            Row(
                modifier = modifier
                    .height(height)
                    .background(model.bgColor(), shape)
                    .clip(shape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = model.buttonClickable,
                        onClick = { coroutineScope.launch { model.onActivationClick() } }
                    )
                    .border(dp(2), model.borderColor(), shape),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The check icon is added in front of the label only when the state is ACTIVATED.
                // Any other state shows the label alone.
                if (model.activationState.value == ActivationState.ACTIVATED) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_ok),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(dp(1))
                            .size(dp(24)),
                        tint = model.textColor()
                    )
                }
                Text(
                    text = model.text(),
                    modifier = Modifier.padding(vertical = dp(9)),
                    style = localTextStyles().title1.copy(color = model.textColor())
                )
            }
        }
        else -> {
            // The non-activatable row has no shape, border or click handling. Its content is
            // aligned to the start, and the check icon is always shown.
            Row(
                modifier = modifier
                    .height(height)
                    .background(model.bgColor()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_ok),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(dp(1))
                        .size(dp(24)),
                    tint = model.textColor()
                )
                // This label uses body1 at 16 sp rather than the button's title1, so it reads as a
                // status line rather than an action.
                Text(
                    text = model.text(),
                    style = localTextStyles().body1.copy(
                        color = model.textColor(),
                        fontSize = sp(16)
                    )
                )
            }
        }
    }
}

@Preview(backgroundColor = 0xFFDCDCDC, showBackground = true, widthDp = 300)
@Composable
fun BenefitActivationPreview() {
    // All six previews share this modifier: full width with 12 dp padding on every side.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(dp(12.0), dp(12.0), dp(12.0), dp(12.0))
    Theme(theme = ThemeData.Primary()) {
        Column(
            modifier = Modifier.padding(dp(10)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BenefitActivation(
                modifier = modifier,
                model = viewModelDiscount.activationViewModel
            )
            BenefitActivation(
                modifier = modifier,
                model = viewModelGratis.activationViewModel
            )
            BenefitActivation(
                modifier = modifier,
                model = viewModelPercentage.activationViewModel
            )
            BenefitActivation(
                modifier = modifier,
                model = viewModelDCCouponActive.activationViewModel
            )
            BenefitActivation(
                modifier = modifier,
                model = viewModelDCCouponFutureDays.activationViewModel
            )
            BenefitActivation(
                modifier = modifier,
                model = viewModelGiftAbsoluteActive.activationViewModel
            )
        }
    }
}
