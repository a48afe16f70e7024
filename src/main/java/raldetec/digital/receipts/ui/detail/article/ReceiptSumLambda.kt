/*
 * Renders ReceiptSum for a sample SUM row of 10 EUR, built from a BigDecimal, through a shared
 * single instance.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.compose.runtime.Composable

import java.math.BigDecimal

class ReceiptSumLambda {
    @Composable
    fun render() {
        val sum = de.raldetec.sdk.ReceiptSum(BigDecimal(10), "EUR")
        ReceiptSum(ReceiptSumData(ReceiptSumData.Type.SUM, sum))
    }

    companion object {
        val instance: ReceiptSumLambda = ReceiptSumLambda()
    }
}
