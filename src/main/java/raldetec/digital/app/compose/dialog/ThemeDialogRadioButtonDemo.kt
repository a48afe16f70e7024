/*
 * Renders one RadioButtonItem with a fixed label and drawable, always shown as selected; its click
 * handler does nothing.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.runtime.Composable
import raldetec.digital.app.compose.R

object ThemeDialogRadioButtonDemo {
    @Composable
    fun renderRadioItem() {
        RadioButtonItem(
            text = "Selectable item",
            icon = R.drawable.ic_bottle_sixpack,
            selected = true,
            onClick = {}
        )
    }
}
