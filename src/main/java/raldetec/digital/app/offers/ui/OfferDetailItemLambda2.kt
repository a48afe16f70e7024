/*
 * Holds a composable in a singleton that draws the ic_close drawable as an icon.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import de.raldetec.app.R

object OfferDetailItemLambda2 {
    @Composable
    fun content() {
        // By default, Icon tints the drawable with the current content color.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = ""
        )
    }
}
