/*
 * Lays out benefit view models as a lazy vertical grid with a fixed number of equal-width columns,
 * and previews it with five coupon view models. DifferentDCCoupons sets the padding and spacing,
 * then passes its grid scope to addCouponItems. That helper adds one item per model and wraps each
 * one in the given theme.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.theme.AppTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

private fun addCouponItems(
    vms: List<BenefitViewModel>,
    appTheme: AppTheme,
    scope: LazyGridScope,
) {
    // Items are addressed by index only, so each slot looks up its model by position in vms, and
    // every slot gets its own Theme call with the shared appTheme.
    scope.items(vms.size) {
        val model = vms[it]
        Theme(appTheme) {
            Benefit(Modifier.fillMaxWidth(), model)
        }
    }
}

@Composable
fun DifferentDCCoupons(appTheme: AppTheme, vms: List<BenefitViewModel>, columns: Int = 1) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        addCouponItems(vms, appTheme, this)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF343638, widthDp = 360, heightDp = 1350)
@Composable
fun DCCouponsPreview() {
    val vms =
        listOf(
            viewModelDCCouponNotActive,
            viewModelDCCouponActive,
            viewModelDCCouponFutureDays,
            viewModelDCCouponFutureMinutes,
            viewModelDCCouponInProgress,
        )
    // No columns argument is passed, so the preview uses the default of one column.
    DifferentDCCoupons(ThemeData.Primary(), vms)
}
