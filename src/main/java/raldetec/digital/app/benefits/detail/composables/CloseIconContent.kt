/*
 * Draws the ic_close drawable as a material Icon with the content description "Close", reached
 * through the single shared instance in the companion object.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import raldetec.digital.app.benefits.R

class CloseIconContent {
    @Composable
    fun Content() {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close"
        )
    }

    companion object {
        val instance = CloseIconContent()
    }
}
