/*
 * Draws a rounded promotional card and forwards taps on its bottom button to a caller-supplied
 * callback. A ConstraintLayout positions five children relative to each other: the shop logo and
 * the Payback logo form a header row in the top-left. The title sits under that row. A
 * caller-chosen illustration is anchored to the bottom-right corner, and a full-width
 * call-to-action bar is pushed to the bottom. The preview renders the card with a white background
 * and the bundled pointee image.
 */
package raldetec.digital.app.benefits.coupons.payback

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * The card is clipped to 8-unit rounded corners before the background is painted, so the colour
 * fills only the rounded area. The default onClick does nothing, so the button still ripples but
 * has no effect.
 */
@Composable
fun PaybackCouponTeaser(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    @DrawableRes pointeeImage: Int,
    onClick: () -> Unit = {}
) = ConstraintLayout(
    modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp())).background(backgroundColor),
) {
    // Each reference names one child below, and the constraint blocks link children to each other
    // through these names.
    val (pointee, logo, paybackLogo, paybackTitle, button) = createRefs()
    Image(
        painter = painterResource(pointeeImage),
        contentDescription = "Teaser Pointee Image",
        contentScale = ContentScale.FillHeight,
        modifier = Modifier.constrainAs(pointee) {
            // The 32dp top padding is applied inside this fixed 200dp box, so the image draws in
            // the lower 168dp.
            height = Dimension.value(200.dp)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }.padding(top = 32.dp)
    )

    // The shop logo is the anchor for the header row and for the title below it.
    Image(
        painter = painterResource(raldetec.digital.app.benefits.R.drawable.img_logo),
        contentDescription = "Shop logo",
        modifier = Modifier.constrainAs(logo) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }.padding(top = 12.0.dp(), start = 12.0.dp())
    )

    Image(
        painter = painterResource(raldetec.digital.app.benefits.R.drawable.payback_header),
        contentDescription = "Payback logo",
        modifier = Modifier.constrainAs(paybackLogo) {
            // Both logos carry the same 12-unit top padding, so centering on the shop logo keeps
            // the two logos level.
            centerVerticallyTo(logo)
            start.linkTo(logo.end)
        }.padding(top = 12.0.dp(), start = 16.dp())
    )

    Text(
        text = stringResource(raldetec.digital.app.compose.R.string.Login_Payback_Title),
        style = localTextStyles().h3.copy(
            color = localColors().paybackBlue,
            lineHeight = 32.sp
        ),
        modifier = Modifier.constrainAs(paybackTitle) {
            start.linkTo(parent.start)
            // fillMaxWidth(0.5f) below caps the title at half the card width, so longer text wraps
            // instead of spanning the full card.
            top.linkTo(logo.bottom)
        }.padding(top = 12.0.dp(), start = 12.0.dp(), end = 12.0.dp(), bottom = 12.0.dp()).fillMaxWidth(0.5f)
    )

    val shape = RoundedCornerShape(4.dp())
    Row(
        modifier = Modifier
            .constrainAs(button) {
                // With bias 1, any spare height between the title and the parent bottom goes above
                // the button, pinning it to the bottom while keeping it below the title.
                linkTo(
                    top = paybackTitle.bottom,
                    bottom = parent.bottom,
                    bias = 1F
                )
            }
            .padding(start = 12.0.dp(), end = 12.0.dp(), top = 12.0.dp(), bottom = 12.0.dp())
            .fillMaxWidth()
            .height(40.dp())
            .background(
                //focusRing in CTA is 2dp border
                color = localColors().appPrimary,
                shape = shape
            )
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() }
            )
            .border(2.dp(), localColors().appPrimary, shape),
            horizontalArrangement = Arrangement.Center
    ) {
        // Row's horizontal arrangement centres this label, and the 9-unit vertical padding spaces
        // it inside the 40-unit bar.
        Text(
            text = stringResource(raldetec.digital.app.compose.R.string.Login_Payback_CTA),
            style = localTextStyles().title1.copy(color = localColors().white),
            modifier = Modifier.padding(vertical = 9.dp())
        )
    }
}

@Preview
@Composable
fun PaybackCouponTeaserPreview() {
    // Omits onClick, so the preview button uses the default no-op callback.
    PaybackCouponTeaser(
        backgroundColor = Color.White,
        pointeeImage = raldetec.digital.app.benefits.R.drawable.payback_login_teaser_pointee
    )

}
