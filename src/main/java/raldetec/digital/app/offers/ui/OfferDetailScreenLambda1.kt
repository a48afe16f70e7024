/*
 * Holds a composable in a singleton whose only action is calling HandleStatusBarTransparency.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.runtime.Composable

import raldetec.digital.theme.HandleStatusBarTransparency

object OfferDetailScreenLambda1 {
    @Composable
    fun content() {
        HandleStatusBarTransparency()
    }
}
