package raldetec.digital.receipts.ui.detail.article

import androidx.annotation.StringRes

import de.raldetec.sdk.ReceiptSum

import raldetec.digital.receipts.R

import java.math.BigDecimal

/**
 * A sum row of the receipt detail. A type without a text (0) shows the amount's own title, as the
 * discounts do.
 */
data class ReceiptSumData(val type: Type, val amount: ReceiptSum) {
    enum class Type(@StringRes val textResId: Int) {
        SUM(R.string.ReceiptDetails_Sum),
        DISCOUNT(0),
        TO_PAY(R.string.ReceiptDetails_ToPay),
        SAVED(R.string.ReceiptDetails_Saved)
    }
}

/**
 * A euro amount with a title, for the previews.
 */
internal fun even_price(title: String?, amount: Double): ReceiptSum =
    ReceiptSum(title, BigDecimal.valueOf(amount), "EUR")
