/*
 * Declares the button contract a theme implements: one composable that renders a button, plus
 * factory functions that each build a ButtonStyle for a named variant from the caller's modifier.
 */
package raldetec.digital.theme.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

interface ButtonStyles {

    /**
     * Takes the label text, a content lambda that receives a TextStyle, an icon slot, and enabled
     * and loading flags; onClick is the press callback.
     */
    @Composable
    fun ThemeButton(
        style: RaldetecButtonStyle,
        modifier: Modifier,
        text: String,
        content: (TextStyle) -> Unit,
        enabled: Boolean,
        icon: @Composable () -> Unit,
        loading: Boolean,
        onClick: () -> Unit
    )

    @Composable
    fun payback(modifier: Modifier) : ButtonStyle

    @Composable
    fun primary(modifier: Modifier) : ButtonStyle

    @Composable
    fun primaryLink(modifier: Modifier) : ButtonStyle

    @Composable
    fun primaryTiny(modifier: Modifier) : ButtonStyle

    @Composable
    fun secondary(modifier: Modifier) : ButtonStyle

    @Composable
    fun secondaryTiny(modifier: Modifier) : ButtonStyle

}
