/*
 * Renders the detail screen for one Payback coupon as a single vertical column of composables.
 * CouponDetails takes the Available state and splits it into coupon data and shop details. It
 * stacks a header image, headline, subline, activation control, benefit card, info sections,
 * market row, divider and coupon-id footer, in that order. Only the activation control reports
 * back to the caller, through sendIntent with ToggleActivation. The market row launches a route
 * intent and the footer link opens a URL taken from string resources.
 */
package raldetec.digital.app.benefits.detail.composables

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.navigateToActivity
import de.raldetec.app.data.payback.model.PaybackCoupon
import de.raldetec.extensions.getActivity
import de.raldetec.util.IntentUtils
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.BenefitActivation
import raldetec.digital.app.benefits.coupons.data.getPaybackValidUntilText
import raldetec.digital.app.benefits.coupons.payback.PaybackBenefitUtil
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackCouponViewModel
import raldetec.digital.app.benefits.detail.CouponDetails
import raldetec.digital.app.benefits.detail.PaybackCouponDetailIntent
import raldetec.digital.app.benefits.detail.ShopDetails
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

/**
 * The order of the children is the on-screen order, and the caller's modifier reaches only the
 * outer Column. Each child builds its own modifiers from a fresh Modifier.
 */
@Composable
fun CouponDetails(
    couponDetails: CouponDetails.Available,
    sendIntent: (PaybackCouponDetailIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    val coupon = couponDetails.couponData
    val details = couponDetails.shopDetails
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = R.drawable.payback_header),
            contentDescription = "Payback logo",
            modifier = Modifier.padding(vertical = 8.dp())
        )
        Text(
            text = coupon.couponContentSet.headlineText,
            modifier = Modifier.padding(vertical = 16.dp()),
            style = localTextStyles().paybackHeading
        )
        Text(
            text = coupon.couponContentSet.sublineText,
            modifier = Modifier.padding(bottom = 16.dp()),
            color = localColors().appBlack,
            style = localTextStyles().body2.copy(lineHeight = 24.sp())
        )
        // This is the only child that gets sendIntent. The others only read the coupon or the
        // shop.
        PaybackActivation(coupon, sendIntent)
        PaybackCouponBenefits(coupon)
        CouponInfoSections(coupon)
        Market(shopDetails = details)
        Divider()
        CouponIdFooter(coupon)
    }
}

/**
 * The Theme block is empty, so the preview draws only the themed wrapper with no coupon content.
 */
@Composable
@Preview(heightDp = 1100)
fun CouponDetailsPreview() {
    Theme(ThemeData.Primary()) {
    }
}

/**
 * Shows a header line and then one tappable row for the shop. Tapping it passes the shop's
 * latitude, longitude and name to IntentUtils.startRouteIntent. The activity is resolved from the
 * composition's context at click time.
 */
@Composable
fun Market(shopDetails: ShopDetails) {
    val context = LocalContext.current
    Text(
        text = stringResource(id = R.string.Offers_BenefitDetail_ShopListHeader),
        color = localColors().appBlack,
        style = localTextStyles().body1
    )
    // remember keeps the same interaction source across recompositions, so the ripple's press
    // state is not reset while the row redraws.
    val source = remember { MutableInteractionSource() }
    // The modifier order matters. The first padding sits outside the clip, so it only spaces the
    // row from its neighbours. The clip then rounds the ripple area, and the padding after
    // clickable lies inside the tappable, rippling region.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = 6.dp(), bottom = 8.dp())
            .clip(RoundedCornerShape(5.dp()))
            .clickable(
                interactionSource = source,
                indication = ripple()
            ) {
                IntentUtils.startRouteIntent(
                    context.getActivity(),
                    shopDetails.latitude,
                    shopDetails.longitude,
                    shopDetails.name
                )
            }
            .padding(top = 6.dp(), bottom = 8.dp())
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_marktsuche),
            contentDescription = "Market",
            tint = localColors().greyMedium
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 12.0.dp())
        ) {
            Text(
                text = shopDetails.name,
                color = localColors().appBlack,
                style = localTextStyles().caption1.copy(fontSize = 18.0.sp())
            )
            // The address and location are joined with a comma and a space, so "Main St 1" and
            // "Springfield" show as "Main St 1, Springfield".
            Text(
                text = "${shopDetails.address}, ${shopDetails.location}",
                color = localColors().greyMedium,
                style = localTextStyles().title1
            )
        }
    }
}

/**
 * Draws a heading from the string resource over the body text. It draws nothing, heading included,
 * when the body is empty or only whitespace.
 */
@Composable
fun Section(@StringRes id: Int, body: String) {
    if (body.isNotBlank()) {
        Column(
            modifier = Modifier.padding(bottom = 18.0.dp())
        ) {
            Text(
                text = stringResource(id),
                color = localColors().appBlack,
                style = localTextStyles().h2.copy(letterSpacing = 1.sp())
            )
            Text(
                text = body,
                color = localColors().appBlack,
                style = localTextStyles().body2
            )
        }
    }
}

/**
 * Six sections appear in a fixed order, and each hides itself when its text is blank.
 * additionalMediaAssetText is also shown as a bullet in PaybackCouponBenefits, so it can appear
 * twice on the screen.
 */
@Composable
fun CouponInfoSections(coupon: PaybackCoupon) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Section(
            id = R.string.Payback_Coupon_Details_Info_GoodToKnow,
            body = coupon.couponContentSet.goodToKnowText
        )

        Section(id = R.string.Payback_Coupon_Details_Info_Notice, body = coupon.couponContentSet.noticeText)

        Section(
            id = R.string.Payback_Coupon_Details_Info_HowItWorks,
            body = coupon.couponContentSet.instructionText
        )

        Section(
            id = R.string.Payback_Coupon_Details_Info_Combination,
            body = coupon.couponContentSet.combinationText
        )

        Section(
            id = R.string.Payback_Coupon_Details_Info_OtherHints,
            body = coupon.couponContentSet.additionalMediaAssetText
        )

        Section(
            id = R.string.Payback_Coupon_Details_Info_RedeemHint,
            body = coupon.couponContentSet.validityText
        )
    }
}

/**
 * Converts the coupon into a benefit model and wraps it in a PaybackCouponViewModel. Only that
 * view model's activationViewModel is handed to BenefitActivation.
 */
@Composable
fun PaybackActivation(coupon: PaybackCoupon, sendIntent: (PaybackCouponDetailIntent) -> Unit) {
    val benefit = PaybackBenefitUtil.fromPaybackCouponToPaybackBenefit(coupon)
    BenefitActivation(
        modifier = Modifier.fillMaxWidth(),
        model = PaybackCouponViewModel(
            coupon = benefit,
        ) {
            // The trailing lambda is the view model's callback, and it always forwards
            // ToggleActivation upward. The screen state, not this composable, decides the new
            // activation state.
            sendIntent(PaybackCouponDetailIntent.ToggleActivation)
        }.activationViewModel
    )
}


/**
 * Shows the coupon id formatted into a string resource, then an underlined link that opens the
 * overview of all coupons.
 */
@Composable
fun CouponIdFooter(coupon: PaybackCoupon) {
    val context = LocalContext.current
    Text(
        text = stringResource(id = R.string.Payback_Coupon_Details_CouponId, coupon.couponId),
        modifier = Modifier.padding(top = 20.0.dp(), bottom = 12.0.dp()),
        color = localColors().appBlack,
        style = localTextStyles().body2
    )
    // The URL is read here during composition because stringResource is a composable call and
    // cannot run inside the onClick lambda.
    val allCouponsUrl = stringResource(id = R.string.Payback_All_Coupons_Url)
    Text(
        text = stringResource(id = R.string.Payback_Coupon_Details_Buttons_AllCoupons),
        modifier = Modifier.clickable(onClick = {
            context.navigateToActivity(Uri.parse(allCouponsUrl))
        }),
        color = localColors().appBlack,
        style = localTextStyles().title1,
        textDecoration = TextDecoration.Underline
    )
}

/**
 * Shared text style for the bullet rows of the benefit card.
 */
@Composable
fun CouponDetailText(text: String) {
    Text(
        text = text,
        color = localColors().appBlack,
        style = localTextStyles().title1
    )
}

/**
 * A card with three bullet rows and an info icon on the right. Unlike Section, these rows are
 * drawn even when their text is empty, which leaves a lone bullet.
 */
@Composable
fun PaybackCouponBenefits(coupon: PaybackCoupon) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 18.0.dp())
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(vertical = 10.0.dp())
        ) {
            // weight(1f) gives the text column all the width the icon does not use, so the icon
            // stays pinned at the end of the row.
            Column(
                modifier = Modifier
                    .padding(start = 14.0.dp())
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp())
            ) {
                // The bullet is a separate Text placed beside the content, so wrapped lines of the
                // content stay indented after the bullet instead of running under it.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CouponDetailText(text = "• ")
                    // The validity line is formatted from validity.validUntil by the
                    // getPaybackValidUntilText extension on the context, not taken from the
                    // coupon's content set like the other rows.
                    CouponDetailText(
                        text = context.getPaybackValidUntilText(
                            coupon.validity.validUntil
                        )
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CouponDetailText(text = "• ")
                    CouponDetailText(text = coupon.couponContentSet.pointCreditText)
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    CouponDetailText(text = "• ")
                    CouponDetailText(text = coupon.couponContentSet.additionalMediaAssetText)
                }
            }
            // The info icon has no click handler, so it is only decorative.
            Icon(
                painter = painterResource(id = R.drawable.ic_coupon_info),
                contentDescription = "Info",
                modifier = Modifier.padding(horizontal = 14.0.dp()),
                tint = localColors().snackBarColor
            )
        }
    }
}
