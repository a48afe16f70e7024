/*
 * One coupon line of a receipt, with optional text and an amount kept as text.
 */
package de.raldetec.data.receipts

import androidx.annotation.Keep
import java.math.BigDecimal
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "tenderCoupons", strict = false)
@Keep
data class TenderCoupons(
    @param:Element(name = "text", required = false)
    @field:Element(name = "text", required = false)
    val text: String? = null,
    @param:Element(name = "amount", required = false)
    @field:Element(name = "amount", required = false)
    val rawAmount: String? = null
) {
    /**
     * Parsed through Double on each access, so "1.50" yields 1.5, null stays null, and non-numeric
     * text throws NumberFormatException.
     */
    val amount: BigDecimal?
        get() = rawAmount?.let { BigDecimal.valueOf(it.toDouble()) }
}
