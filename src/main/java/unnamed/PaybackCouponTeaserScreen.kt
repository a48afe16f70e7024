/*
 * Builds a full-screen teaser in a Box: the login-teaser artwork from PageContentState sits
 * centred, and the PaybackCouponTeaser is drawn over it at the top-left with 24dp insets. The
 * caller's onClick goes straight to PaybackCouponTeaser.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.util.isRaldetec

import raldetec.digital.app.benefits.PageContentState
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.payback.PaybackCouponTeaser
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.localColors

@ExperimentalMaterialApi
@Composable
fun PaybackCouponTeaserScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The grey backdrop applies only when isRaldetec() is false; otherwise the Box background stays
    // transparent.
    val decorationBackgroundSpot = (if (isRaldetec())
        Color.Transparent
    else
        localColors().greyLighter
        )
    Box(
        modifier
            .fillMaxSize()
            .background(color = decorationBackgroundSpot),
        contentAlignment = Alignment.TopStart
    ) {
        // Both the image resource and its content scale come from the LOGINTEASER entry, so
        // editing that entry changes this screen's artwork.
        val state = PageContentState.LOGINTEASER
        // The 84dp bottom padding, inside a centred full-width slot, shifts the image's visual
        // centre up by half that, 42dp.
        androidx.compose.foundation.Image(
            painter = painterResource(state.image),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 84.dp)
                .align(Alignment.Center),
            contentScale = state.contentScale
        )
        // Composed after the image, so it draws on top; the Box's TopStart alignment pins it to
        // the top-left corner.
        PaybackCouponTeaser(
            Modifier.padding(start=24.dp, top=24.dp, end=24.dp),
            ThemeColors().white, R.drawable.payback_login_teaser_pointee, onClick)
    }
}

@Preview
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaybackCouponTeaserScreenPreview(){
    // Renders with the default Modifier and a no-op click handler.
    PaybackCouponTeaserScreen()
}
