/*
 * Renders the closing image of a coupon lazy list, centered across the full width with large
 * padding above and below.
 */
package raldetec.digital.app.benefits.genuss

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import raldetec.digital.app.benefits.R

object CouponListFooterImage {
    @Composable
    fun LazyItemScope.renderFooterImage() {
        Image(
            painter = painterResource(id = R.drawable.img_claim_footer),
            contentDescription = "",
            Modifier
                .testTag("RaldetecClaim")
                .padding(top = 64.dp, bottom = 120.dp)
                .fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.None
        )
    }
}
