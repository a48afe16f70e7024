/*
 * Shrinks text until it fits its height. Each layout that overflows vertically lowers the font
 * size by ten percent and stores the new style in state, which triggers another layout. Drawing
 * stays suppressed meanwhile, so the intermediate sizes are never shown.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Deprecated(
    message = "Use AutoSizeText instead.",
    replaceWith = ReplaceWith(
        expression = "AutoSizeText(text=text, style=style, alignment=, modifier=modifier)",
    ),
)
@Composable
fun AutoResizeText(
    text: String,
    style: TextStyle,
    alignment: TextAlign,
    modifier: Modifier = Modifier,
) {
    val resizedTextStyle = remember { mutableStateOf(style) }
    val shouldDraw = remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (shouldDraw.value) {
                drawContent()
            }
        },
        style = resizedTextStyle.value,
        textAlign = alignment,
        onTextLayout = { result ->
            if (result.didOverflowHeight) {
                // Repeated shrinking compounds: 20sp becomes 18sp, then 16.2sp, until a layout no
                // longer overflows its height.
                resizedTextStyle.value = resizedTextStyle.value.copy(fontSize = resizedTextStyle.value.fontSize * 0.9) // NOSONAR
            } else {
                shouldDraw.value = true
            }
        },
    )
}
