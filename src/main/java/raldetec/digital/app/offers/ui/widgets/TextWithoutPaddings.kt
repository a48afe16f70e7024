package raldetec.digital.app.offers.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * Display text without extras padding.
 *
 * @param modifier Modifier to apply to this layout node.
 * @param text Text to be displayed.
 * @param style Style configuration for the text such as color, font, line height etc.
 * @param alignment Alignment of the text within its line height.
 *
 */
@Composable
fun TextWithoutPaddings(
    modifier: Modifier? = Modifier,
    text: String,
    style: TextStyle = TextStyle(),
    alignment: LineHeightStyle.Alignment = LineHeightStyle.Alignment.Center
) {
    // Horizontal alignment is always End here; the alignment parameter only places the glyphs
    // within the trimmed line height.
    AutoResizeTextTWP(
        text = text,
        modifier = modifier ?: Modifier,
        style = style.copy(
            // Get rid off the extra padding.
            lineHeight = 1.em,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            ),
            lineHeightStyle = LineHeightStyle(
                alignment = alignment,
                trim = LineHeightStyle.Trim.Both
            )
        ),
        align = TextAlign.End
    )
}

@Preview
@Composable
fun TextWithoutPaddingsPreview() {
    TextWithoutPaddings(
        text = "RALDETEC",
        style = localTextStyles().h2.copy(
            color = localColors().yellowGradientStart
        )
    )
}
