/*
 * Holds a four-stop gradient; asList keeps the stops in order 1 to 4, so the declared order is the
 * order in which they are drawn.
 */
package raldetec.digital.theme

import androidx.compose.ui.graphics.Color

class GradientColorsQuadruple(val bgGradient1: Color, val bgGradient2: Color, val bgGradient3: Color, val bgGradient4: Color) {

    fun asList(): List<Color> =
        listOf(
            bgGradient1,
            bgGradient2,
            bgGradient3,
            bgGradient4
        )
}
