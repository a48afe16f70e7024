/*
 * Stacks six coupon tags top to bottom in one padded column, each fed by the tagsViewModel of a
 * different view model, so the call order inside the Column sets the on-screen order.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import raldetec.digital.theme.dp

object CouponTagsContent {
    @Composable
    fun renderCouponTags() {
        // spacedBy(dp(5)) puts a gap only between neighbouring tags, so six tags get five gaps and
        // none at the top or bottom.
        Column(
            modifier = Modifier
                .padding(dp(10)),
            verticalArrangement = Arrangement.spacedBy(dp(5)),
            horizontalAlignment = Alignment.Start
        ) {
            MainCouponTag(model = viewModelDiscount.tagsViewModel)
            MainCouponTag(model = viewModelGratis.tagsViewModel)
            MainCouponTag(model = viewModelPercentage.tagsViewModel)
            MainCouponTag(model = viewModelFixed.tagsViewModel)
            // Only this entry uses AppPriceTag; the other five go through MainCouponTag.
            AppPriceTag(model = viewModelAppPrice.tagsViewModel)
            MainCouponTag(model = viewModelInfo.tagsViewModel)
        }
    }
}
