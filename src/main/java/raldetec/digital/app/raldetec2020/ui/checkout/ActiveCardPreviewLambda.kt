/*
 * Renders the active card composable once with fixed sample values, in the show-now-id state,
 * loyalty mode and QR-code payment type, with both click callbacks wired to handlers that do
 * nothing.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.raldetec.data.payment.PaymentType

internal object ActiveCardPreviewLambda {
    @Composable
    fun content() = ActiveCardComposable(
        Modifier, ActiveCardState.SHOW_NOW_ID, CheckoutScreenMode.Loyalty, PaymentType.QRCODE,
        "12345670", "500", 10, "200€", "63274859", "206 370 0485", false, false,
        ::onPrimaryClick, ::onSecondaryClick
    )

    private fun onPrimaryClick(){

    }

    private fun onSecondaryClick(){

    }
}
