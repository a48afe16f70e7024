/*
 * Base for heading styles: size and color are required; family defaults to FontFamily.Default,
 * line height to 32sp and letter spacing to 0sp.
 */
package raldetec.digital.theme.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

open class H(
    override val fontFamily: FontFamily = FontFamily.Default,
    override val lineHeight: TextUnit = 32.sp,
    override val fontSize: TextUnit,
    override val letterSpacing: TextUnit = 0.sp,
    override val color: Color,
) : RaldetecTextStyle
