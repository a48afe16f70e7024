/*
 * Dagger factory that builds a ReceiptDetailViewModel for a given receipt id.
 */
package raldetec.digital.receipts.ui.detail

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ReceiptDetailViewModelFactory {
    fun create(@Assisted receiptId: Int): ReceiptDetailViewModel
}
