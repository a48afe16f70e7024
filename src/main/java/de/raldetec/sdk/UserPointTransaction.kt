package de.raldetec.sdk

import androidx.annotation.DrawableRes
import de.raldetec.core.R
import java.util.Date

/**
 * One booking in the user's loyalty point history. receiptId is 0 when no receipt belongs to it.
 */
data class UserPointTransaction(
    val type: Type,
    val date: Date,
    val title: String?,
    val description: String?,
    val receiptId: Int,
    val points: Int
) {
    /**
     * The booking kinds the server sends, plus UNKNOWN for bookings without a kind; drawableId is
     * the icon shown in the history.
     */
    enum class Type(@DrawableRes val drawableId: Int) {
        RECEIPT(R.drawable.ic_points_receipt),
        DISTRIBUTION(R.drawable.ic_points_distribution),
        STARTING_POINTS(R.drawable.ic_points_starting),
        UNKNOWN(R.drawable.ic_points_distribution)
    }
}
