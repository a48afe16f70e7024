/*
 * Draws a close button that calls onClose when tapped, with its icon tinted by the current theme's
 * onBackground color; a null description leaves the icon without an accessibility label.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import raldetec.digital.app.compose.R
import raldetec.digital.theme.LocalTheme

class CloseIconContent(
    private val onClose: () -> Unit,
    private val description: String?
) {
    @Composable
    fun composeCloseIcon() {
        IconButton(onClick = onClose) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = description,
                tint = LocalTheme.current.colors.onBackground
            )
        }
    }
}
