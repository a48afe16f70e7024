/*
 * Describes a style by five values and converts them to a Compose TextStyle; the textStyle getter
 * builds a fresh TextStyle on each read, so callers should store the result.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

interface RaldetecTextStyle {
    val fontFamily: FontFamily
    val lineHeight: TextUnit
    val fontSize: TextUnit
    val letterSpacing: TextUnit
    val color: Color
    val textStyle: TextStyle
        get() = TextStyle(
            color = color,
            fontSize = fontSize,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight
        )
}
