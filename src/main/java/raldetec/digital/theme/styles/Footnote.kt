/*
 * Base for footnote styles: size and color are required, while family, a 16sp line height and
 * 0.25sp letter spacing apply unless overridden.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

open class Footnote(
    override val fontFamily: FontFamily = FontFamily.Default,
    override val lineHeight: TextUnit = 16.sp,
    override val fontSize: TextUnit,
    override val letterSpacing: TextUnit = 0.25.sp,
    override val color: Color,
) : RaldetecTextStyle
