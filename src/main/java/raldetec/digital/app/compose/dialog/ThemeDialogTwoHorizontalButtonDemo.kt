package raldetec.digital.app.compose.dialog

import androidx.compose.runtime.Composable

object ThemeDialogTwoHorizontalButtonDemo {
    @Composable
    fun renderTwoHorizontalButtons() {
        // Both click handlers are empty; labels are fixed literals, not resources.
        TwoHorizontalButton(
            primaryButtonLabel = "Primay",
            secondaryButtonLabel = "Secondardy",
            onClickPrimary = {},
            onClickSecondary = {},
        )
    }
}
