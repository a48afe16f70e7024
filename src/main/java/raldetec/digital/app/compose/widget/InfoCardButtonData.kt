/*
 * Carries the label, style, enabled state and click action for one info card button.
 */
package raldetec.digital.app.compose.widget

import androidx.annotation.StringRes
import raldetec.digital.app.compose.R
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * Every field but onClick has a default, so callers can pass only the click action and get the
 * retry text.
 */
data class InfoCardButtonData(
    @StringRes val textId: Int = R.string.Network_Unreachable_Retry,
    val buttonStyle: RaldetecButtonStyle = RaldetecButtonStyle.PRIMARY_TINY,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)
