/*
 * Holds one composable that emits no UI and takes no inputs.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.runtime.Composable

object ThemeDialogEmptyLambda2 {
    @Composable
    fun renderNothing() {
        // Empty: renders nothing
    }
}
