/*
 * Adds a blank, full-width lazy list item of fixed 160 dp height.
 */
package raldetec.digital.app.benefits.genuss

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CouponListSpacer {
    @Composable
    fun LazyItemScope.renderSpacer() {
        // Fixed height, so the gap stays the same whatever the screen size.
        Spacer(
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth()
        )
    }
}
