/*
 * Receipt header parsed from XML by Simple XML, holding the date string, optional tender coupons
 * and the required retailer shop.
 */
package de.raldetec.data.receipts

import androidx.annotation.Keep
import de.raldetec.util.DateUtil
import java.time.LocalDateTime
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown child elements are skipped instead of failing the parse.
 */
@Root(name = "receiptInfos", strict = false)
@Keep
data class ReceiptInfos(
    @param:Element(name = "date")
    @get:Element(name = "date")
    val rawDate: String? = null,
    @param:ElementList(name = "tenderCoupons", inline = true, required = false)
    @get:ElementList(name = "tenderCoupons", inline = true, required = false)
    val tenderCoupons: List<TenderCoupons>? = null,
    @param:Element(name = "retailerShop")
    @field:Element(name = "retailerShop")
    val retailerShop: RetailerShop,
) {
    /**
     * Converted through DateUtil on every access rather than stored, so it always reflects
     * rawDate.
     */
    val date: LocalDateTime
        get() = DateUtil.getReceiptDate(rawDate)
}
