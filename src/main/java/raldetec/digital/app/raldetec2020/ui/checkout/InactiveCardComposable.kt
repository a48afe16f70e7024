/*
 * Renders a clickable checkout card with rounded top corners, whose look depends on the checkout
 * mode and a compact flag. InactiveCardComposable picks the title, text size and padding, and
 * places an arrow icon on the trailing edge. Only in full-size Loyalty mode does it add a wrapping
 * description. Taps anywhere on the card go to onPayAndCollectClicked. The modeBackground
 * extension chooses a white or yellow-gradient fill by mode, and four previews show each mode at
 * both sizes.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.compose.text.copyNoScale

/**
 * The Card overload that takes an onClick is experimental in Material, hence the opt-in, and it
 * makes the whole card surface the tap target.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InactiveCardComposable(
    mode: CheckoutScreenMode,
    modifier: Modifier,
    compact: Boolean = false,
    hideDescription: Boolean = false,
    onPayAndCollectClicked: () -> Unit
) {
    // Only the top corners are rounded and the bottom corners stay square.
    Card(
        onPayAndCollectClicked,
        modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        elevation = 8.dp
    ) {
        // Padding comes after the background, so the fill also covers the padded area; compact
        // uses 16dp, otherwise 24dp.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .modeBackground(mode)
                .padding(if (compact) 16.dp else 24.dp)
        ) {
            // The description ref is created even when its Text is not emitted, and an unused ref
            // places nothing.
            val (arrowIcon, title, description) = createRefs()

            // Loyalty shows the payment title, and every other mode shows the collect title.
            Text(
                if (mode == CheckoutScreenMode.Loyalty) stringResource(R.string.Checkout_Card_Compact_Payment_Title) else stringResource(R.string.Checkout_Card_Compact_Collect_Title),
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                },
                style = LocalTheme.current.textStyles.run { if (compact) h4 else h2 }.copyNoScale()
            )
            // The arrow is decorative, so it has no content description, and its top lines up with
            // the title's top at the right edge.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_top),
                contentDescription = null,
                modifier = Modifier.constrainAs(arrowIcon) {
                    top.linkTo(title.top)
                    end.linkTo(parent.end)
                }
            )
            // Example: Loyalty with compact=false and hideDescription=false shows it; Loyalty with
            // compact=true hides it, as does any Payment card.
            if (mode == CheckoutScreenMode.Loyalty && !compact && !hideDescription)
                Text(
                    stringResource(R.string.Checkout_Card_Compact_Payment_Description),
                    modifier = Modifier.constrainAs(description) {
                        start.linkTo(parent.start)
                        top.linkTo(title.bottom, 8.dp)
                        end.linkTo(arrowIcon.start)
                        // fillToConstraints stretches the text between the parent start and the
                        // arrow, so long text wraps before the icon instead of running under it.
                        width = Dimension.fillToConstraints
                    },
                    style = LocalTheme.current.textStyles.caption2.copyNoScale()
                )
        }
    }
}

@Preview(
    name = "Inactive Card in Loyalty Mode",
)
@Composable
fun InactiveCardComposableLoyaltyPreview() {
    // Of the four previews, only this full-size Loyalty one shows the description.
    InactiveCardComposable(CheckoutScreenMode.Loyalty, Modifier, false) {}
}

@Preview(
    name = "Inactive Card in Loyalty Mode - small",
)
@Composable
fun InactiveCardComposableLoyaltySmallPreview() {
    InactiveCardComposable(CheckoutScreenMode.Loyalty, Modifier, compact = true) {}
}

@Preview(
    name = "Inactive Card in Payment mode",
)
@Composable
fun InactiveCardComposablePaymentPreview() {
    InactiveCardComposable(CheckoutScreenMode.Payment, Modifier, false) {}
}

@Preview(
    name = "Inactive Card in Payment mode - small",
)
@Composable
fun InactiveCardComposablePaymentSmallPreview() {
    InactiveCardComposable(CheckoutScreenMode.Payment, Modifier, compact = true) {}
}

/**
 * composed builds the fill inside composition for each element that uses it, so ThemeColors() and
 * yellowGradient() are called at composition time rather than when the modifier chain is built.
 */
fun Modifier.modeBackground(mode: CheckoutScreenMode): Modifier = composed {
    val colors = ThemeColors()
    // Only Payment gets plain white, and any other mode, Loyalty included, gets the yellow
    // gradient.
    if (mode == CheckoutScreenMode.Payment) background(colors.white) else background(
        yellowGradient()
    )
}
