/*
 * Renders the detail view of a single coupon from a PaybackCouponDetailState, choosing what to
 * show by the variant of its coupon details. A top bar always sits above that content. When
 * details are available, a scrolling column stacks the hero, a short fading shadow and the detail
 * section, and a dialog appears over it while the critical network error flag is set. User actions
 * leave only through sendIntent, while closing and missing data go to their own callbacks.
 */
package raldetec.digital.app.benefits.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.detail.PaybackCouponDetailIntent.DismissCriticalNetworkError
import raldetec.digital.app.benefits.detail.composables.CouponDetails
import raldetec.digital.app.benefits.detail.composables.CouponHero
import raldetec.digital.app.benefits.detail.composables.TopBar
import raldetec.digital.app.compose.dialog.SingleButton
import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.common.RaldetecLottieAnimation

/**
 * Draws a full-width 8 dp strip whose vertical gradient fades from black at 4% alpha to fully
 * transparent, placed here between the hero and the details.
 */
@Composable
fun HorizontalShadow() {
    val colors: List<Color> = listOf(
        Color.Black.copy(alpha = 0.04f),
        Color.Black.copy(alpha = 0f)
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp())
            .background(brush = Brush.verticalGradient(colors))
    )
}

@Composable
fun PaybackCouponDetailScreen(
    state: PaybackCouponDetailState,
    sendIntent: (PaybackCouponDetailIntent) -> Unit,
    onClose: () -> Unit,
    onMissingData: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar gets coupon data only when details are Available; the safe cast yields null
        // for Loading and MissingData, so the bar is drawn with no coupon in those states.
        TopBar(
            (state.couponDetails as? CouponDetails.Available)?.couponData,
            state.networkError,
            sendIntent,
            onClose = onClose
        )
        // Binding couponDetails in the when subject lets the Available branch read couponData from
        // the smart-cast value without casting again.
        when (val couponDetails = state.couponDetails) {
            is CouponDetails.Available -> {
                // Only this inner column scrolls, so the top bar stays fixed while the hero and
                // details move beneath it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(color = localColors().greyWhite),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CouponHero(
                        couponData = couponDetails.couponData,
                    )

                    HorizontalShadow()

                    CouponDetails(
                        couponDetails = couponDetails,
                        sendIntent = sendIntent,
                        modifier = Modifier.padding(
                            horizontal = 24.dp(),
                            vertical = 16.dp()
                        )
                    )
                }

                // The dialog can appear only in the Available branch. Both dismissing it and
                // pressing the button send DismissCriticalNetworkError, so it stays on screen
                // until the state clears the flag.
                if (state.criticalNetworkError) {
                    ThemeDialog(
                        title = stringResource(R.string.Benefits_ActivationFailed_Dialog_Title),
                        sequence = stringResource(R.string.Benefits_ActivationFailed_Dialog_Message),
                        onDismissRequest = { sendIntent(DismissCriticalNetworkError) },
                        actions = {
                            SingleButton(
                                text = stringResource(R.string.Button_Ok),
                                onClick = { sendIntent(DismissCriticalNetworkError) }
                            )
                        }
                    )
                }
            }

            CouponDetails.Loading -> {
                Box(
                    modifier = modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The animation asset name is read from a string resource through the local
                    // context, and the animation is centred in the remaining space below the top
                    // bar.
                    RaldetecLottieAnimation(
                        assetName = LocalContext.current.getString(R.string.Loading_Primary),
                        modifier = modifier
                    )
                }
            }

            // SideEffect runs onMissingData after each composition that ends in this state, so the
            // callback can fire again on recomposition; nothing is drawn below the top bar here.
            CouponDetails.MissingData -> SideEffect {
                onMissingData()
            }
        }
    }
}

@Suppress("Unused")
@Preview(heightDp = 1300)
@Composable
fun PaybackCouponDetailScreenPreview() {
    // The preview applies the primary theme to an empty body, so it renders none of the screen.
    Theme(
        theme = ThemeData.Primary()
    ) {
    }
}
