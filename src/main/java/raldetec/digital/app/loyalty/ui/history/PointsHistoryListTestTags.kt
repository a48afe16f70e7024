/*
 * Holds a test tag format for transaction cells, filled with one integer.
 */
package raldetec.digital.app.loyalty.ui.history

object PointsHistoryListTestTags {

    const val TAG_TRANSACTION_CELL = "TransactionCell%d"
}
