package de.raldetec.sdk

import java.math.BigDecimal

/**
 * Sum of a receipt, splittet into title and amount
 *
 * @constructor Create a ReceiptSum
 *
 * @property title title of the sum
 * @property amount amount
 * @property currency currency
 */
data class ReceiptSum(val title: String?, val amount: BigDecimal?, val currency: String) {
    /**
     * Leaves the title null, for a sum shown without a label.
     */
    constructor(amount: BigDecimal?, currency: String) : this(null, amount, currency)
}
