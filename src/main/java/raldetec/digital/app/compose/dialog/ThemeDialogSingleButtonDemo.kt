/*
 * Renders one SingleButton with a fixed label and a click that does nothing.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.runtime.Composable

object ThemeDialogSingleButtonDemo {
    @Composable
    fun renderSingleButton() {
        SingleButton(
            text = "Klick mich",
            onClick = {},
        )
    }
}
