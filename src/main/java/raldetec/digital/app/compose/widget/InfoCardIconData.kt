/*
 * Describes an info card icon: its drawable, tint color, a size defaulting to 40 dp and an
 * optional click action.
 */
package raldetec.digital.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class InfoCardIconData(
    @DrawableRes val iconRes: Int,
    val iconColor: Color,
    val size: Dp = 40.dp,
    val onClick: (() -> Unit)? = null
)
