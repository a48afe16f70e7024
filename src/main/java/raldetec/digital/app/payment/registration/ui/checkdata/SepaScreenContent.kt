/*
 * Holds a composable render function whose body draws nothing.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.compose.runtime.Composable

object SepaScreenContent {
    @Composable
    fun render() {
    }
}
