/*
 * Converts grid numbers to Dp and TextUnit, multiplying them by the current theme's scaleFactor
 * unless scale is false. Int and Double overloads accept both kinds of GridUnit constant.
 */
@file:JvmName("GridUnitKt")

package raldetec.digital.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun dp(p: Int, scale: Boolean = true): Dp {
    return if (scale)
        // Example: with a scaleFactor of 1.5, dp(GridUnit.two) gives 16 * 1.5 = 24.dp.
        p.dp * LocalTheme.current.scaleFactor
    else
        p.dp
}

@Composable
fun sp(p: Int, scale: Boolean = true): TextUnit {
    return if (scale)
        p.sp * LocalTheme.current.scaleFactor
    else
        p.sp
}

@Composable
fun dp(p: Double, scale: Boolean = true): Dp {
    return if (scale)
        p.dp * LocalTheme.current.scaleFactor
    else
        p.dp
}

@Composable
fun sp(p: Double, scale: Boolean = true): TextUnit {
    return if (scale)
        p.sp * LocalTheme.current.scaleFactor
    else
        p.sp
}
