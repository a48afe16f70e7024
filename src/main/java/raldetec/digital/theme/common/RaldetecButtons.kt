/*
 * Provides one entry point for themed buttons. PRIMARY_LINK is drawn as caption1 text inside
 * UnderlineTextBox. Every other style is handed to buttonStyles.ThemeButton of the current theme.
 */
package raldetec.digital.theme.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun RaldetecButton(
    style: RaldetecButtonStyle,
    modifier: Modifier = Modifier,
    text: String,
    onChange: ((TextStyle) -> Unit)? = { },
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = { RaldetecButtonsEmptyLambda.instance.renderContent()},
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // In the link case, enabled, loading, onChange and content are ignored; only text and onClick
    // take effect.
    if (style == RaldetecButtonStyle.PRIMARY_LINK) {
        UnderlineTextBox(modifier,
            { Text(text, style = localTextStyles().caption1) }) { onClick() }
    } else {
        // The arguments change slots on the way in. onChange fills ThemeButton's content slot and
        // content fills its icon slot, and a null for either becomes an empty lambda.
        LocalTheme.current.buttonStyles.ThemeButton(
            style = style,
            modifier = modifier,
            text = text,
            content = onChange ?: { },
            enabled = enabled,
            icon = content ?: { },
            loading = loading,
            onClick = onClick
        )
    }
}
