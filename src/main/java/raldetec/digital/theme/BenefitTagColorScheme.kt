/*
 * Text color plus a two-stop background gradient for one benefit tag.
 */
package raldetec.digital.theme

import androidx.compose.ui.graphics.Color

class BenefitTagColorScheme(val textColor: Color, val bgGradientStart: Color, val bgGradientEnd: Color)
