/*
 * Renders a TwoVerticalButton with fixed primary and secondary labels; both click handlers are
 * empty lambdas, so taps do nothing.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.runtime.Composable

object ThemeDialogTwoVerticalButtonDemo {
    @Composable
    fun renderTwoVerticalButtons() {
        TwoVerticalButton(
            primaryText = "Primay",
            secondaryText = "Secondardy",
            primaryOnClick = {},
            secondaryOnClick = {},
        )
    }
}
