/*
 * Renders ReceiptPoints with a fixed sample amount, through a shared single instance.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.compose.runtime.Composable

class ReceiptPointsLambda {
    @Composable
    fun render() {
        ReceiptPoints("5,88€")
    }

    companion object {
        val instance: ReceiptPointsLambda = ReceiptPointsLambda()
    }
}
