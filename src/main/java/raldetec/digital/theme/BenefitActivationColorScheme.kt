package raldetec.digital.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of a benefit's activation button for each activation state; ActivationViewModel picks
 * the pair for the current state.
 */
class BenefitActivationColorScheme(
    val textColor: Color,
    val textColorActivated: Color,
    val textColorInProgress: Color,
    val textColorDisabled: Color,
    val background: Color,
    val backgroundActivated: Color,
    val backgroundInProgress: Color,
    val backgroundDisabled: Color,
    val buttonBorderColor: Color,
)
