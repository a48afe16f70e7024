/*
 * Draws a full-width strip 8 dp tall, filled with a vertical gradient that fades between the given
 * color and transparent, as a soft edge shadow.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ShadowLine(modifier: Modifier, position: ShadowLinePosition, color: Color = Color(0xFFF0F0F0)) {
    // TOP puts the solid color at the top edge and fades to transparent below. Any other position
    // flips the gradient so the solid color sits at the bottom. The caller's modifier comes after
    // the fixed size but before the background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .then(modifier)
            .background(
                brush = Brush.verticalGradient(
                    0f to if (position == ShadowLinePosition.TOP) color else Color.Transparent,
                    1f to if (position == ShadowLinePosition.TOP) Color.Transparent else color
                )
            )
    )
}
