package de.raldetec.sdk

import androidx.annotation.Keep

/**
 * One line of a receipt: an article with its price, a discount, a deposit (PAWN), points or a
 * separator. The first three types have the names of the server's line types.
 */
@Keep
data class ReceiptArticle(
    val type: Type,
    val name: String?,
    val price: String?
) {
    enum class Type {
        NORMAL,
        DISCOUNT,
        SEPARATOR,
        PAWN,
        POINTS
    }
}
