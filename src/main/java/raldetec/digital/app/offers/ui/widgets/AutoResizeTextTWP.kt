/*
 * Runs the same shrink-until-it-fits loop as AutoResizeText, but detects overflow by comparing the
 * laid-out height with the last line's baseline. The style defaults to the ambient LocalTextStyle,
 * and alignment is optional.
 */
package raldetec.digital.app.offers.ui.widgets

import androidx.compose.material.LocalTextStyle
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
fun AutoResizeTextTWP(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    align: TextAlign? = null,
) {
    val resizedTextStyle = remember { mutableStateOf(style) }
    // Stays false until a layout fits, so the drawWithContent block hides every too-large pass.
    val shouldDraw = remember { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (shouldDraw.value) {
                drawContent()
            }
        },
        style = resizedTextStyle.value,
        textAlign = align,
        onTextLayout = { result ->
            if (result.size.height < result.multiParagraph.lastBaseline) {
                resizedTextStyle.value = resizedTextStyle.value.copy(fontSize = resizedTextStyle.value.fontSize * 0.9) // NOSONAR
            } else {
                shouldDraw.value = true
            }
        },
    )
}
