package raldetec.digital.theme.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Caption text style. This class is open to allow extending.
 */
open class Caption(
    override val fontFamily: FontFamily,
    override val lineHeight: TextUnit = 20.sp,
    override val fontSize: TextUnit = 14.sp,
    override val letterSpacing: TextUnit = 0.sp,
    override val color: Color
) : RaldetecTextStyle
