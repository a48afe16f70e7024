/*
 * Holds a composable in a singleton so an empty content slot can be passed around.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.runtime.Composable

object OfferDetailItemLambda1 {
    // Renders nothing.
    @Composable
    fun content() {
    }
}
