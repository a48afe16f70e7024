/*
 * Holds constant tag strings for the receipt overview screen, its payment images and its detail
 * link.
 */
package raldetec.digital.receipts.ui.overview

object ReceiptOverviewScreenTestTags {
    const val TAG_RECEIPT_OVERVIEW = "screen_Receipts"
    const val RECEIPT_IMAGE_PAYMENT = "ReceiptsImagePayment"
    const val RECEIPT_IMAGE_MOBILE_PAYMENT = "ReceiptsImageMobilePayment"
    const val RECEIPT_DETAIL_BTN = "LinkReceiptDetail"
}
