/*
 * Turns a user point transaction into one of three display rows for the points history: a receipt
 * row with a receipt id, a description row with text, or a plain row. The factory builds the date,
 * a fallback title and signed points, then picks the subtype. Only the receipt and description
 * rows set hasDetails.
 */
package raldetec.digital.app.loyalty.ui.history

import android.content.Context
import androidx.annotation.DrawableRes
import de.raldetec.extensions.formatDateAndTime
import de.raldetec.sdk.UserPointTransaction
import raldetec.digital.app.loyalty.R

sealed class PointsHistoryItemData(
    val date: String,
    val title: String,
    val points: String,
    val iconId: Int,
    val hasDetails: Boolean
) {
    companion object {
        fun createFromUserPointTransaction(transaction: UserPointTransaction, context: Context, isReceiptItem: Boolean): PointsHistoryItemData {
            val date = transaction.date.formatDateAndTime()
            val title = transaction.title ?: context.getString(R.string.PointsHistory_Event_DefaultText)
            val points = formatPoints(transaction.points, context)

            return when {
                // A receipt row needs all three conditions: RECEIPT type, a non-zero receiptId and
                // the caller's isReceiptItem flag; a receipt transaction that misses any of them
                // becomes a plain row.
                transaction.type == UserPointTransaction.Type.RECEIPT && transaction.receiptId != 0 && isReceiptItem -> ReceiptItem(date, title, points, transaction.type.drawableId, transaction.receiptId)
                transaction.type == UserPointTransaction.Type.DISTRIBUTION && !transaction.description.isNullOrEmpty() -> DescriptionItem(date, title, points, transaction.type.drawableId, transaction.description!!)
                else -> DefaultItem(date, title, points, transaction.type.drawableId)
            }
        }

        fun formatPoints(points: Int, context: Context): String {
            return when {
                points > 0 -> "+ ${context.getString(R.string.PointsHistory_Event_Points, points)}"
                // Negative values are flipped before formatting so the sign is written once, e.g.
                // -25 gives "- " plus the text formatted with 25; zero gives an empty string.
                points < 0 -> "- ${context.getString(R.string.PointsHistory_Event_Points, points.times(-1))}"
                else -> ""
            }
        }
    }

    class DefaultItem(date: String, title: String, points: String, @DrawableRes iconId: Int) : PointsHistoryItemData(date, title, points, iconId, hasDetails = false)
    class ReceiptItem(date: String, title: String, points: String, @DrawableRes iconId: Int, val receiptId: Int) : PointsHistoryItemData(date, title, points, iconId, hasDetails = true)
    class DescriptionItem(date: String, title: String, points: String, @DrawableRes iconId: Int, val description: String) : PointsHistoryItemData(date, title, points, iconId, hasDetails = true)
}
