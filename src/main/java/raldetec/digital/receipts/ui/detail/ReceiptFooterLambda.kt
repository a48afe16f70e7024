/*
 * Exposes ReceiptFooter as an invoke operator on LazyItemScope, so it is callable inside lazy-list
 * item content.
 */
package raldetec.digital.receipts.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import raldetec.digital.receipts.ui.detail.footer.ReceiptFooter

internal object ReceiptFooterLambda {

    @Composable
    operator fun LazyItemScope.invoke() {
        ReceiptFooter()
    }
}
