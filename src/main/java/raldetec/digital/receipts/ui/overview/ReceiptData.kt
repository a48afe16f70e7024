/*
 * Pairs a receipt with the index passed along when drawing it.
 */
package raldetec.digital.receipts.ui.overview

import de.raldetec.sdk.Receipt

class ReceiptData(
    val receipt: Receipt,
    val index: Int,
)
