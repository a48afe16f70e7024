/*
 * Bundles a palette with component, button and text styles, plus two defaulted values: dialog
 * background alpha 0.8 and a scaleFactor of 1, which the dp and sp helpers multiply by.
 */
package raldetec.digital.theme

import raldetec.digital.theme.styles.AppTextStyles
import raldetec.digital.theme.styles.ButtonStyles
import raldetec.digital.theme.styles.ComponentsStyles

interface AppTheme {
    val colors: AppColors
    val dialogBackgroundAlpha: Float get() = 0.8f
    val transparentStatusBar: Boolean
    val componentStyles: ComponentsStyles
    val buttonStyles: ButtonStyles
    val textStyles: AppTextStyles
    val scaleFactor: Float get() = 1f
}
