/*
 * Draws the close drawable as a Material icon with no content description, so accessibility
 * services treat it as decorative.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import raldetec.digital.app.raldetec2020.R

internal object CloseIconLambda {
    @Composable
    fun renderCloseIcon() = Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null
    )
}
