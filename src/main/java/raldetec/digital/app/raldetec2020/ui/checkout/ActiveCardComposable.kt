/*
 * Renders the checkout card that shows a payment credential (token text, barcode or QR code), a
 * countdown line and a footer with a call to action. ActiveCardComposable picks the body from
 * ActiveCardState. The two error states show CheckoutError, which is given the refresh callback.
 * LOADING shows an animation, and SHOW_NOW_ID hands off to PaymentDetails. ActiveCardFooter
 * follows in the same column; it switches to a dimmed colour and drops the coupon click in error
 * states. The card background depends on CheckoutScreenMode through withModeBackground, and a
 * smallScreen boolean resource shrinks padding, spacing and heading sizes.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.raldetec.data.payment.PaymentType
import de.raldetec.util.BarcodeUtil

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.compose.text.copyNoScale
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.styles.raldetecColors
import raldetec.digital.widget.LoadingAnimation

/**
 * Each body branch is given weight(1f), so it fills whatever height the footer leaves, which keeps
 * the footer at the bottom of the card. The whole layout reads resources, so the card's size comes
 * from the modifier passed in.
 */
@Composable
fun ActiveCardComposable(
    modifier: Modifier,
    viewState: ActiveCardState,
    mode: CheckoutScreenMode,
    paymentType: PaymentType,
    token: String,
    timeLeft: String,
    couponCount: Int,
    paymentLimit: String,
    raldetecId: String?,
    paybackId: String?,
    showCouponRow: Boolean = false,
    showPaymentLimit: Boolean = false,
    onRefreshTokenClicked: () -> Unit,
    onActiveCouponsClicked: () -> Unit,
) {
    // The top padding is added to the caller's modifier before Card, so it spaces the card from
    // the content above rather than insetting the card's content.
    val cardPadding = dimensionResource(id = R.dimen.Padding_Checkout_Card)
    val smallScreen = booleanResource(id = R.bool.smallScreen)
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = modifier.padding(top = cardPadding),
        shape = shape,
        elevation = 8.dp,
    ) {
        // The background is applied before the padding, so it also covers the padded margin inside
        // the card's rounded shape.
        Column(
            modifier = Modifier
                .withModeBackground(mode = mode)
                .padding(all = if (smallScreen) 16.dp else 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only Loyalty mode uses the primary tiny button style; every other mode gets the
            // secondary one.
            val style =
                if (mode == CheckoutScreenMode.Loyalty) RaldetecButtonStyle.PRIMARY_TINY else RaldetecButtonStyle.SECONDARY_TINY
            when (viewState) {
                // No title or description is passed here, so CheckoutError falls back to its own
                // defaults; the ERROR branch below passes explicit strings instead.
                ActiveCardState.TOKEN_EXPIRED -> {
                    CheckoutError(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        style = style,
                        onRefreshTokenClicked = onRefreshTokenClicked,
                    )
                }
                ActiveCardState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The width comes from a dimension resource, and the height is the
                        // animation's minimum intrinsic height.
                        LoadingAnimation(
                            Modifier
                                .height(IntrinsicSize.Min)
                                .width(dimensionResource(id = R.dimen.Animation_Loading_Large)))
                    }
                }
                ActiveCardState.ERROR -> {
                    CheckoutError(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        title = stringResource(id = R.string.Checkout_Card_Full_Error_Title),
                        description = stringResource(id = R.string.Checkout_Card_Full_Error_Description),
                        style = style,
                        onRefreshTokenClicked = onRefreshTokenClicked,
                    )
                }
                ActiveCardState.SHOW_NOW_ID -> {
                    PaymentDetails(
                        modifier = Modifier.weight(1f),
                        type = paymentType,
                        token = token,
                        timeLeft = timeLeft,
                        isSmallScreen = smallScreen,
                        raldetecId = raldetecId,
                        paybackId = paybackId,
                    )
                }
            }
            // The footer is hidden only when the state is an error and the screen is small. For
            // example, TOKEN_EXPIRED on a small screen gives !true || !true = false, so there is
            // no footer, while on a large screen the footer still shows in its dimmed colour.
            if (!ErrorStates.contains(viewState) || !smallScreen) {
                ActiveCardFooter(
                    state = viewState,
                    mode = mode,
                    isSmallScreen = smallScreen,
                    type = paymentType,
                    couponCount = couponCount,
                    paymentLimit = paymentLimit,
                    showCouponRow =showCouponRow ,
                    showPaymentLimit = showPaymentLimit,
                    onActiveCouponsClicked = onActiveCouponsClicked,
                )
            }
        }
    }
}

/**
 * The header row of ids and its divider appear only for QR payments. The middle Box takes all
 * remaining height and draws the credential by type. The timer line and a spacer sit below it, so
 * the timer stays directly above the footer.
 */
@Composable
fun PaymentDetails(
    modifier: Modifier = Modifier,
    type: PaymentType,
    token: String,
    timeLeft: String,
    isSmallScreen: Boolean = false,
    raldetecId: String?,
    paybackId: String?,
) {
    val theme = LocalTheme.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (type == PaymentType.QRCODE) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (raldetecId != null) {
                    // The label resource is formatted with an empty argument. The id follows in
                    // its own Text, so it can use a larger, semi-bold style than the label.
                    Text(
                        text = stringResource(id = R.string.Checkout_Card_Full_RaldetecId, ""),
                        style = theme.textStyles.footnote2.copy(color = raldetecColors.appBlack)
                    )
                    Text(
                        text = raldetecId,
                        style = theme.textStyles.footnote1.copy(
                            color = raldetecColors.appBlack,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
                if (paybackId != null) {
                    // The weighted spacer pushes the Payback label and id to the end of the row.
                    // If raldetecId is null, they still sit at the end.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = stringResource(id = R.string.Checkout_Card_Full_PaybackId, ""),
                        style = theme.textStyles.footnote2.copy(color = raldetecColors.appBlack)
                    )
                    Text(
                        text = paybackId,
                        style = theme.textStyles.footnote1.copy(
                            color = raldetecColors.appBlack,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            Divider(
                color = raldetecColors.appBlack
            )
        }
        // weight(1f) needs this Column to have a bounded height. The caller supplies that through
        // its own weighted modifier.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            when (type) {
                PaymentType.TOKEN -> {
                    // The token is shown as large h0 text, passed through copyNoScale.
                    Text(
                        text = token,
                        style = LocalTheme.current.textStyles.h0
                            .copyNoScale()
                    )
                }
                PaymentType.BARCODE -> {
                    // The 48dp padding on every side narrows the area the barcode is drawn in.
                    BarcodeComposable(
                        Modifier
                            .fillMaxWidth()
                            .padding(all = 48.dp),
                        token,
                    )
                }
                PaymentType.QRCODE -> Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 1024×1024 QR bitmap is built once per token value. Keying remember on
                    // token regenerates it only when the token changes, not on every
                    // recomposition. If createQrCode returns null, nothing is drawn.
                    val state = remember(token) { mutableStateOf(BarcodeUtil.createQrCode(token, 1024, 1024, false)?.asImageBitmap()) }
                    state.value?.let {
                        // ContentScale.Inside only scales down, so the large bitmap shrinks to fit
                        // the 128dp box.
                        Image(
                            bitmap = it,
                            contentDescription = null,
                            modifier = Modifier.size(128.dp),
                            contentScale = ContentScale.Inside,
                        )
                    }
                }
                // NONE leaves the weighted box empty, but the box still takes up the space.
                PaymentType.NONE -> {}
            }
        }
        // The remaining time is inserted into the timer string and kept to one ellipsised line, so
        // a long value cannot push the layout.
        Text(
            text = stringResource(id = R.string.CancelCheckout_Timer, timeLeft),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTheme.current.textStyles.caption2.copyNoScale()
        )
        Spacer(modifier = Modifier.height(if (isSmallScreen) 8.dp else 16.dp))
    }
}

/**
 * The footer emits its elements straight into the caller's column without a container of its own,
 * so its texts, spacers and row stack with the card body.
 */
@Composable
fun ActiveCardFooter(
    state: ActiveCardState,
    mode: CheckoutScreenMode,
    isSmallScreen: Boolean,
    type: PaymentType,
    couponCount: Int,
    paymentLimit: String,
    showCouponRow: Boolean = false,
    showPaymentLimit: Boolean = false,
    onActiveCouponsClicked: () -> Unit,
) {

    // In error states all footer text, the divider and the arrow use the dimmed variant colour;
    // otherwise they use appBlack.
    val color = if (ErrorStates.contains(state)) {
        colorResource(id = R.color.colorPrimaryVariant_50)
    } else {
        raldetecColors.appBlack
    }
    val theme = LocalTheme.current
    // Loyalty mode shows the collect label, and every other mode shows collect-and-pay.
    val textId =
        if (mode == CheckoutScreenMode.Loyalty) R.string.Button_Collect else R.string.Button_CollectAndPay
    val text = stringResource(id = textId)
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        style = (if (isSmallScreen) theme.textStyles.h4 else theme.textStyles.h2)
            .copy(color = color)
            .copyNoScale(),
    )
    // The limit line appears only when all three hold: Payment mode, a QR code and
    // showPaymentLimit. For example, Loyalty with a QR code and the flag set still shows no limit.
    if (mode == CheckoutScreenMode.Payment && type == PaymentType.QRCODE && showPaymentLimit) {
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(id = R.string.Checkout_Card_Full_Payment_Limit, paymentLimit),
            style = theme.textStyles.body2
                .copy(color = color)
                .copyNoScale(),
        )
    }
    Spacer(modifier = Modifier.height(if (isSmallScreen) 8.dp else 24.dp))
    // The subtitle shows only for non-QR types when the coupon row is off. For example, TOKEN with
    // showCouponRow false gets the subtitle, while BARCODE with showCouponRow true, or any QRCODE
    // card, gets the divider and coupon row.
    if (type != PaymentType.QRCODE && !showCouponRow) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.Selfscanning_CashDeskMobileCheckout_Card_Subtitle),
            color = color,
            style = theme.textStyles.body2
                .copyNoScale(fontSize = 14.sp)
        )
    } else {
        Divider(
            color = color
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The coupon row ignores clicks in error states, so onActiveCouponsClicked runs only while
        // the card is loading or showing the credential.
        Row(
            modifier = if (!ErrorStates.contains(state)) Modifier.clickable { onActiveCouponsClicked.invoke() } else Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The coupon count is the format argument, and the weight pushes the arrow icon to the
            // row's end.
            Text(
                text = stringResource(id = R.string.Checkout_Card_Full_CouponCount, couponCount),
                modifier = Modifier.weight(1f),
                style = theme.textStyles.title1.copy(color = color),
            )
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = color)
        }
    }
}

// States in which the card shows an error instead of the payment details.
private val ErrorStates = listOf(ActiveCardState.TOKEN_EXPIRED, ActiveCardState.ERROR)

/**
 * composed builds the modifier inside composition, with ThemeColors() supplying the colours.
 * Loyalty gets a plain white background; any other mode gets the yellow gradient brush.
 */
fun Modifier.withModeBackground(mode: CheckoutScreenMode) = composed {
    with(ThemeColors()) {
        if (mode == CheckoutScreenMode.Loyalty) {
            background(color = white)
        } else {
            background(brush = yellowGradient())
        }
    }
}
