/*
 * Shows a Payback coupon as a white, full-width, horizontally centred column: the coupon image on
 * top and a line of validity text under it. The text comes from the Context extension
 * getPaybackValidityText applied to the coupon's validFrom and validUntil. A null result is logged
 * as a warning with the coupon id and replaced by an empty string. CouponHeroPreview draws the
 * same composable inside the Primary theme through CouponHeroContent.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.util.LogUtil

import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.data.getPaybackValidityText
import raldetec.digital.app.offers.ui.widgets.GlideImageWithLottiePlaceholder
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

@Composable
fun CouponHero(
    couponData: PaybackCoupon,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = localColors().white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 157 dp box minus 8 dp padding on each side leaves 141 dp for the image.
        // ContentScale.Inside only shrinks a larger image to fit and never enlarges a smaller one.
        GlideImageWithLottiePlaceholder(
            modifier = Modifier
                .size(157.dp())
                .padding(8.dp()),
            imageUrl = couponData.couponContentSet.couponImageUrl,
            lottieAssetName = stringResource(R.string.Spinner_Primary),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            placeholderRes = R.drawable.payback_coupon_placeholder
        )
        val validityText = LocalContext.current.getPaybackValidityText(
            validFrom = couponData.validity.validFrom,
            validUntil = couponData.validity.validUntil,
        )

        // The warning is written on every composition that takes this branch, not once per coupon.
        val paybackValidityText = if (validityText != null) validityText else {
            LogUtil.logWarning("CouponHero", "Expired payback coupon with id ${couponData.couponId} is displayed")
            ""
        }

        // With an empty string the Text still keeps its 14 dp top and bottom padding, so the hero
        // reserves at least 28 dp below the image.
        Text(
            text = paybackValidityText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp(), vertical = 14.0.dp()),
            color = localColors().appBlack,
            style = localTextStyles().body1
        )
    }
}

@Preview
@Composable
fun CouponHeroPreview() {
    Theme(theme = ThemeData.Primary()) {
        CouponHeroContent.instance.Content()
    }
}
