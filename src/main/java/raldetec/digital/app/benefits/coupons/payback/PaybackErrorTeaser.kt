/*
 * Renders a Payback error teaser card in Compose: a rounded light-blue column with the Payback
 * header image, a title, and optionally a subline and a button, all taken from a
 * PaybackErrorViewModel. The subline appears only when the view model's subline is non-null, and
 * the button only when its buttonText is non-null. The button forwards clicks to the view model's
 * onClick. A preview builds a view model from the consent error strings and a no-op click handler.
 */
package raldetec.digital.app.benefits.coupons.payback

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackErrorViewModel
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.dp
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun PaybackErrorTeaser(
    modifier: Modifier = Modifier,
    viewModel: PaybackErrorViewModel
) {

    // A fresh Modifier, so the children get only their own padding and never inherit the caller's
    // modifier, which applies to the column alone.
    var currentModifier: Modifier = Modifier

    // defaultMinSize keeps the card at least dp(176) tall even when only the image and title show.
    // clip comes before background, so the fill follows the rounded corners.
    Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = dp(176))
                .clip(RoundedCornerShape(dp(8)))
                .background(localColors().paybackLightBlue),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Image(painter =
            painterResource(R.drawable.payback_header),
                contentDescription = "Payback logo",
            modifier = currentModifier.padding(start = dp(12.0), top = dp(12.0)))
        Text(
            text = stringResource(viewModel.title),
                modifier = currentModifier.padding(start = dp(12.0), end = dp(12.0), top = dp(20.0), bottom = dp(8)),
                style = localTextStyles().h3.copy(
                    color = localColors().paybackBlue,
                    lineHeight = 32.sp
                )
                // TODO Specific variant of H3
        )
        // When subline is null this whole Text is skipped, and the title's bottom padding of dp(8)
        // stays the last gap before any button.
        viewModel.subline?.let {
            Text(
                text = stringResource(it),
                modifier = currentModifier.padding(start = dp(12.0), end = dp(12.0), bottom = dp(12.0)),
                style = localTextStyles().body2.copy(
                    color = localColors().paybackBlue,
                    lineHeight = 20.0.sp
                )
                // TODO Specific variant of Body2
            )
        }

        // The button fills the width inside dp(12.0) side padding, and its dp(20.0) bottom padding
        // closes the card.
        viewModel.buttonText?.let { resId ->
            RaldetecButton(
                style = RaldetecButtonStyle.PAYBACK,
                modifier = currentModifier
                    .fillMaxWidth()
                    .padding(
                        start = dp(12.0),
                        top = dp(12.0),
                        end = dp(12.0),
                        bottom = dp(20.0)
                    ),
                text = stringResource(resId),
                onClick = viewModel.onClick
            )
        }
    }
}


/************************/
/** Compose previews ****/
/************************/
@Preview
@Composable
fun PaybackErrorTeaserPreview() {

    // Positional arguments are title, subline, button text and click handler. All are supplied
    // here, so the preview shows every element.
    val model = PaybackErrorViewModel(
        R.string.Benefits_Payback_Error_Consent_Title,
        R.string.Benefits_Payback_Error_Consent_Subtitle,
        R.string.Benefits_Payback_Error_Consent_Button,
        {},
    )

    PaybackErrorTeaser(Modifier, viewModel = model)
}
