package raldetec.digital.theme.styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Body text style. This class is open to allow extending.
 */
open class Body(
    override val fontFamily: FontFamily = FontFamily.Default,
    override val lineHeight: TextUnit = 24.sp,
    override val fontSize: TextUnit,
    override val letterSpacing: TextUnit = 0.sp,
    override val color: Color
) : RaldetecTextStyle
