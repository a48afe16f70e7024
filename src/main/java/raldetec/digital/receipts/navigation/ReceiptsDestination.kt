/*
 * Closed set of targets that ReceiptsNavController handles. Detail and Cancellation carry the
 * integer ID they refer to.
 */
package raldetec.digital.receipts.navigation

sealed class ReceiptsDestination {
    object Overview : ReceiptsDestination()
    data class Detail(val receiptId: Int) : ReceiptsDestination()
    data class Cancellation(val transactionId: Int) : ReceiptsDestination()
}
