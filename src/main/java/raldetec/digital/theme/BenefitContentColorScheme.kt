/*
 * Colors for a benefit's body: a gradient background, four text colors and an optional four-stop
 * border.
 */
package raldetec.digital.theme

import androidx.compose.ui.graphics.Color

class BenefitContentColorScheme(val background: GradientColors, val textColorPrimary: Color, val textColorSecondary: Color, val textColorValidity: Color, val textColorActivated: Color, val border: GradientColorsQuadruple?)
