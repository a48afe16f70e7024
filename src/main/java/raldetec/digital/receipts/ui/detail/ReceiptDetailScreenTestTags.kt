/*
 * Constant test tags for the receipt detail screen and its date text.
 */
package raldetec.digital.receipts.ui.detail

object ReceiptDetailScreenTestTags {
    const val TAG_RECEIPT_DETAIL = "screen_ReceiptDetails"

    const val TAG_RECEIPT_DETAIL_TEXT_DATE = "ReceiptDetailsTextDate"
}
