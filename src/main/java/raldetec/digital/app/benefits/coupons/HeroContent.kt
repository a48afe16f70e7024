/*
 * Lays out three hero composables side by side in a padded row, each driven by the heroViewModel
 * of a different view model.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import raldetec.digital.theme.dp

object HeroContent {
    @Composable
    fun renderHero() {
        Row(
            modifier = Modifier
                .padding(dp(10)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Hero(viewModel = viewModelDiscount.heroViewModel)
            Hero(viewModel = viewModelDCCouponActive.heroViewModel)
            // The Row first measures the two unweighted heroes at their own width, then gives this
            // weighted hero all the width that is left, so it grows or shrinks as the first two
            // change.
            Hero(
                modifier = Modifier.weight(1f), // RowScope weight, available because this is directly inside the Row
                viewModel = viewModelGiftAbsoluteActive.heroViewModel
            )
        }
    }
}
