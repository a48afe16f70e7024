/*
 * Draws five headers one under another in a padded column, each taken from the headerViewModel of
 * a different view model.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import raldetec.digital.theme.dp

object HeaderContent {
    @Composable
    fun renderHeader() {
        // Arrangement.Top adds no spacing, so the headers sit flush against each other, unlike the
        // 5 dp gaps between coupon tags.
        Column(
            modifier = Modifier
                .padding(dp(10)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(model = viewModelDiscount.headerViewModel)
            Header(model = viewModelGratis.headerViewModel)
            Header(model = viewModelPercentage.headerViewModel)
            // Call order sets the stacking order, so these two headers always come after the first
            // three.
            Header(model = viewModelDCCouponActive.headerViewModel)
            Header(model = viewModelGiftAbsoluteActive.headerViewModel)
        }
    }
}
