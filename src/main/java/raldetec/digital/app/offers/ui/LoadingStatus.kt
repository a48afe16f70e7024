/*
 * A closed set of three singleton states, exposed through loadingStatusState.
 */
package raldetec.digital.app.offers.ui

sealed class LoadingStatus {
    object Success : LoadingStatus()
    object Loading : LoadingStatus()
    object Error : LoadingStatus()
}
