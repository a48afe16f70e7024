/*
 * Three singleton loading outcomes, observed through the receipt detail view model.
 */
package raldetec.digital.receipts.ui.detail

sealed class LoadingStatus {

    object Loading : LoadingStatus()

    object Success : LoadingStatus()

    object Error : LoadingStatus()
}
