/*
 * Its invoke operator composes HandleStatusBarTransparency, so the object is called like a
 * composable function.
 */
package raldetec.digital.receipts.ui.detail

import androidx.compose.runtime.Composable

import raldetec.digital.theme.HandleStatusBarTransparency

internal object StatusBarLambda {

    @Composable
    operator fun invoke() {
        HandleStatusBarTransparency()
    }
}
