/*
 * Previews four benefit view models in a grid, in list order, under the primary theme.
 * VouchersPreview builds the list, and DifferentVouchers wraps each entry in Theme before passing
 * it to Benefit.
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

@Preview(widthDp = 360, heightDp = 1350, showBackground = true, backgroundColor = 0xFF343638)
@Composable
fun VouchersPreview() {
	val vms = listOf(
		viewModelGiftAbsoluteNotActive,
		viewModelGiftPercentNotActive,
		viewModelGiftAbsoluteActive,
		viewModelGiftPercentInProgress,
	)
	// No columns argument is given, so the default of 1 applies and the four items stack
	// vertically within the 360dp preview width.
	DifferentVouchers(ThemeData.Primary(), vms)
}

@Composable
fun DifferentVouchers(appTheme: AppTheme, vms: List<BenefitViewModel>, columns: Int = 1) {

	// GridCells.Fixed rejects a column count below 1. The 24dp horizontal spacing only takes
	// effect when there are two or more columns.
	LazyVerticalGrid(
		columns = GridCells.Fixed(columns),
		modifier = Modifier
			.fillMaxWidth()
			.padding(24.dp),
		verticalArrangement = Arrangement.spacedBy(16.dp),
		horizontalArrangement = Arrangement.spacedBy(24.dp),
	) {
		// An empty list renders nothing but the padded grid.
		items(vms) { vm ->
			Theme(appTheme) {
				Benefit(modifier = Modifier.fillMaxWidth(), vm)
			}
		}
	}
}
