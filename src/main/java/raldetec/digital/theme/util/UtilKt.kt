/*
 * Small Compose layout helpers that produce fixed gaps and padded wrappers by applying padding
 * modifiers rather than explicit sizes.
 */
package raldetec.digital.theme.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HeightSpacer(height: Dp) {
    // An empty Spacer has no size of its own, so top padding alone makes it a zero-width gap
    // exactly `height` tall.
    Spacer(modifier = Modifier.padding(top = height))
}

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.padding(start = width))
}

@Composable
fun Padding(
    start: Dp = 0.dp,
    top: Dp = 0.dp,
    end: Dp = 0.dp,
    bottom: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.padding(start, top, end, bottom)) {
        content()
    }
}
