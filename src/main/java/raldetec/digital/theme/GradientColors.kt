/*
 * Holds a two-stop gradient; asList returns the start color first, for APIs that take a list.
 */
package raldetec.digital.theme

import androidx.compose.ui.graphics.Color

class GradientColors(val bgGradientStart: Color, val bgGradientEnd: Color) {

    fun asList(): List<Color> =
        listOf(
            bgGradientStart,
            bgGradientEnd
        )
}
