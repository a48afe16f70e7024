/*
 * Shows a design-time preview of several benefit coupon view models drawn in a grid under
 * Theme(appTheme). CouponsPreview builds the list and passes it to DifferentCoupons, which lays
 * out one Benefit item per view model.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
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

/**
 * The tall 1500dp height gives the lazy grid room for every listed coupon, since it composes only
 * items inside its viewport.
 */
@Preview(showBackground = true, widthDp = 400, heightDp = 1500, backgroundColor = 0xFF343638)
@Composable
fun CouponsPreview() {
    // List order is display order, filled row by row across the grid's columns.
    val vms = listOf(
        //Purchase
        viewModelDiscount,
        viewModelGratis,
        viewModelPercentage,
        viewModelFixed,
        viewModelAppPrice,

        //Interaction
        viewModelInfo,
        viewModelInfoDisabled,

        //Brandlottery
        viewModelBrandLottery
    )

    DifferentCoupons(appTheme = ThemeData.Primary(), vms = vms)
}

/**
 * The columns value must be positive because GridCells.Fixed rejects zero or negative counts.
 */
@Composable
fun DifferentCoupons(appTheme: AppTheme, vms: List<BenefitViewModel>, columns: Int = 1, highlight: Boolean = false) {
    Theme(appTheme) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            this.items(vms) {
                // The highlight flag reaches Benefit as its compact argument.
                Benefit(Modifier, viewModel = it, compact = highlight)
            }
        }
    }
}
