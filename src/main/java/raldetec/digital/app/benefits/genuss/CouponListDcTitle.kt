/*
 * Renders the DC coupons heading as a lazy list item, reading its text from a string resource and
 * styling it with the theme's h3 style.
 */
package raldetec.digital.app.benefits.genuss

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raldetec.digital.app.benefits.R
import raldetec.digital.theme.localTextStyles

object CouponListDcTitle {
    @Composable
    fun LazyItemScope.renderDcTitle() {
        val title = stringResource(R.string.DcCouponsOverview_Title)
        Text(
            text = title, modifier = Modifier.padding(24.dp, 24.dp), style = localTextStyles().h3
        )
    }
}
