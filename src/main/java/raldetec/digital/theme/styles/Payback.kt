/*
 * Base for Payback styles: only family and color are required, since size and line height both
 * default to 28sp and letter spacing to 0sp.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

open class Payback(
    override val fontFamily: FontFamily,
    override val lineHeight: TextUnit = 28.sp,
    override val fontSize: TextUnit = 28.sp,
    override val letterSpacing: TextUnit = 0.sp,
    override val color: Color,
) : RaldetecTextStyle
