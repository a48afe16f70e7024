package raldetec.digital.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.localColors

/**
 * Which edge of a ShadowLine is dark: TOP fades downwards, BOTTOM fades upwards.
 */
enum class ShadowLinePosition {
    TOP,
    BOTTOM,
}

/**
 * One dot of a pager indicator, in the active colour when its page is shown.
 */
@Composable
fun DotIndicator(selected: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .size(8.dp)
            .clip(CircleShape)
            .background(if (selected) localColors().dotIndicatorActive else localColors().dotIndicatorInactive)
    )
}
