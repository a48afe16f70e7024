/*
 * Builds a receipt detail view model from a web-service FormattedReceipt, using the receipt
 * header, line items, base points and coupon tenders. The static convert method creates the
 * ReceiptDetail through the BigDecimal constructor. It then appends items and discounts to the
 * instance's mutable lists, in that order. The parsed header supplies the receipt date and the
 * coupon data that drive both the payable amount and the discount list.
 */
package de.raldetec.sdk

import android.text.TextUtils

import androidx.annotation.Keep

import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTender
import com.dratarel.wsmodule.models.mobilereceiptservice.TenderType

import de.raldetec.domain.ReceiptParser
import de.raldetec.util.DateUtil

import java.math.BigDecimal
import java.util.Date

import kotlin.jvm.JvmStatic

/**
 * Detail info of a single receipt
 *
 * @constructor Create a ReceiptDetail
 *
 * @property shopName name of the shop
 * @property shopAddress address of the shop
 * @property sum sum of the receipt
 * @property savedAmountSum sum of saved amount (discounts etc.)
 * @property toPay to pay
 * @property currency currency
 * @property transactionId transaction ID, 0 if not set
 * @property isPayedWithApp identifier for payment by app
 * @property date date of the receipt
 * @property items list of items in the receipt
 * @property discounts list of sum discounts from coupons
 *
 * @see Address
 * @see ReceiptSum
 * @see ReceiptArticle
 */
@Keep
data class ReceiptDetail constructor(
    val shopName: String,
    val shopAddress: Address,
    val sum: ReceiptSum,
    val savedAmountSum: ReceiptSum,
    val toPay: ReceiptSum,
    val currency: String,
    val transactionId: Int,
    val isPayedWithApp: Boolean,
    val date: Date
) {
    /**
     * Wraps each raw amount in an untitled ReceiptSum that carries the same currency string.
     */
    constructor(
        shopName: String,
        shopAddress: Address,
        sum: BigDecimal,
        savedAmountSum: BigDecimal,
        toPay: BigDecimal?,
        currency: String,
        transactionId: Int,
        isPayedWithApp: Boolean,
        date: Date
    ) : this(
        shopName,
        shopAddress,
        ReceiptSum(sum, currency),
        ReceiptSum(savedAmountSum, currency),
        ReceiptSum(toPay, currency),
        currency,
        transactionId,
        isPayedWithApp,
        date
    )

    /**
     * Declared in the class body rather than the primary constructor, so Kotlin leaves items and
     * discounts out of the data class equals, hashCode, toString and copy.
     */
    val items = mutableListOf<ReceiptArticle>()
    val discounts = mutableListOf<ReceiptSum>()

    @Keep
    companion object {
        // Compared verbatim against a line's left side to detect deposit lines.
        private const val PAWN = "PFAND"

        @JvmStatic
        fun convert(receipt: FormattedReceipt, cardId: Int): ReceiptDetail {
            // Integer.parseInt throws NumberFormatException when the shop zip code is not purely
            // numeric, which aborts the whole conversion.
            val address = Address(
                receipt.shopStreet,
                Integer.parseInt(receipt.shopZipCode),
                receipt.shopCity
            )
            // A missing cancel transaction id is stored as 0.
            val transactionId =
                receipt.receiptCancelTransactionId ?: 0

            val formattedReceiptItems = receipt.lineItems

            // The header is preprocessed before parsing. The parsed infos provide the date and the
            // tender coupons used below.
            val xmlString = ReceiptParser.preprocessXmlString(receipt.header)
            val amorisatInvoiceText: List<String> = mutableListOf()
            val receiptInfos = ReceiptParser.xmlToReceiptInfos(xmlString)
            val validDate = DateUtil.toDate(receiptInfos.date)

            // The checks run in order. App payment takes paidAmount. Without paidAmount, coupons
            // reduce the sum: sum 20.00 with coupons 2.00 and 1.50 gives 16.50. Otherwise
            // paidAmount is used if present, and the sum as a last resort.
            val toPay = if (Receipt.isPayedWithApp(receipt.receiptTenders)) {
                receipt.paidAmount!!
            } else if (receipt.paidAmount == null && receiptInfos.tenderCoupons != null) {
                // without a paid amount, the coupon amounts are subtracted from the sum
                val couponSum = receiptInfos.tenderCoupons.mapNotNull {
                    it.amount
                }.fold(BigDecimal.valueOf(0)) { sum, discount ->
                    sum.add(discount)
                }
                receipt.sum.subtract(couponSum)
            } else if (receipt.paidAmount != null) {
                receipt.paidAmount!!
            } else {
                receipt.sum!!
            }

            val receiptDetail = ReceiptDetail(
                receipt.shopName,
                address,
                receipt.sum,
                receipt.savedAmount,
                toPay,
                receipt.currency.symbol,
                transactionId,
                Receipt.isPayedWithApp(receipt.receiptTenders),
                validDate
            )

            for (formattedReceiptItem in formattedReceiptItems) {
                // valueOf throws IllegalArgumentException if the line type name has no matching
                // ReceiptArticle.Type constant.
                var type =
                    ReceiptArticle.Type.valueOf(formattedReceiptItem.lineType.name)
                var lineText = formattedReceiptItem.leftSide
                // Normal lines without a right side are dropped. A normal line reading exactly
                // PFAND is reclassified as a deposit item.
                if (type == ReceiptArticle.Type.NORMAL) {
                    if (formattedReceiptItem.rightSide == null)
                        continue
                    if (TextUtils.equals(
                            PAWN,
                            formattedReceiptItem.leftSide
                        )
                    )
                        type = ReceiptArticle.Type.PAWN
                }
                // This applies to every line type, so any PFAND line is shown with the text Pfand.
                if (formattedReceiptItem.leftSide == PAWN) lineText = "Pfand"
                // base points lines are skipped here; they are added from basePoints below
                if (formattedReceiptItem.leftSide == "Basis-Punkte") continue

                receiptDetail.items.add(
                    ReceiptArticle(
                        type, lineText,
                        formattedReceiptItem.rightSide
                    )
                )
            }

            // Only point entries whose id equals the card id as text are added, e.g. cardId 42
            // matches id "42". Each match becomes a POINTS item after all line items.
            receipt.basePoints?.forEach{
                if (it.id == cardId.toString()) {
                    receiptDetail.items.add(
                        ReceiptArticle(
                            ReceiptArticle.Type.POINTS, "Basis-Punkte",
                            it.points.toString()
                        )
                    )
                }
            }

            receipt.receiptTenders?.forEach { tender: ReceiptTender ->
                if (tender.tenderType == TenderType.COUPON && amorisatInvoiceText.isNotEmpty()) {
                    receiptDetail.discounts.add(
                        ReceiptSum(
                            amorisatInvoiceText[receiptDetail.discounts.size],
                            tender.amount.negate(), receipt.currency.symbol
                        )
                    )
                }
            }

            // Each coupon that has both text and amount becomes a titled discount with the amount
            // negated, e.g. 2.00 becomes -2.00. Coupons missing either value are skipped.
            val couponDiscounts = receiptInfos.tenderCoupons
            couponDiscounts?.forEach { discount ->
                if (discount.amount != null && discount.text != null)
                    receiptDetail.discounts.add(
                        ReceiptSum(
                            discount.text, discount.amount!!.negate(), receipt.currency.symbol
                        )
                    )
            }

            return receiptDetail
        }
    }
}
