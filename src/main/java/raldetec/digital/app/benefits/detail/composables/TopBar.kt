/*
 * Builds the header of the coupon detail screen: a white row with a close button and, once a
 * coupon is loaded, its headline, above a no-internet snackbar. Close taps go straight to onClose,
 * while the snackbar's retry button is routed through sendIntent as a RefreshData intent, so the
 * caller's intent handler must react to it.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.raldetec.app.data.payback.model.PaybackCoupon
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.detail.PaybackCouponDetailIntent
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

@Composable
fun TopBar(
    coupon: PaybackCoupon?,
    visible: Boolean,
    sendIntent: (PaybackCouponDetailIntent) -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.background(localColors().white)
        ) {
            // The weighted box takes all width left over after the headline, which keeps the close
            // button at the start and pushes the headline to the end of the row.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                IconButton(onClick = onClose, modifier = Modifier.widthIn(min = 40.dp()).heightIn(min = 40.dp())) {}
            }
            // The headline animates in when the coupon first arrives rather than appearing
            // abruptly.
            AnimatedVisibility(visible = coupon != null) {
                // The content can still be composed while the exit animation plays after coupon
                // becomes null, so this null check guards the headline read.
                coupon?.let {
                    Text(
                        text = coupon.couponContentSet.headlineText,
                        color = localColors().paybackBlue,
                        style = localTextStyles().h3.copy(letterSpacing = 1.sp()),
                        modifier = Modifier.padding(horizontal = 24.dp(), vertical = 6.dp())
                    )
                }
            }
        }
        // The visible flag drives only this snackbar, independent of whether a coupon headline is
        // shown above it.
        AnimatedVisibility(visible = visible) {
            ErrorSnackbar(
                errorMessage = stringResource(R.string.App_Errors_NoInternet),
                buttonText = stringResource(R.string.Button_TryAgain),
                onButtonClick = { sendIntent(PaybackCouponDetailIntent.RefreshData) })
        }

    }
}

@Composable
@Preview
fun TopBarPreview() {
    Theme(theme = ThemeData.Primary()) {

    }
}
