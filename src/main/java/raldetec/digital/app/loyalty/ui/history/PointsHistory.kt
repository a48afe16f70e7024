package raldetec.digital.app.loyalty.ui.history

import androidx.compose.runtime.State

interface PointsHistory {

    /**
     * State of the points history.
     * @param showList      Flag, to show the list of points.
     * @param showError     Flag, to show the error view.
     * @param showEmpty     Flag, to show the empty view.
     * @param showLoading   Flag, to show the loading spinner.
     * @param showOffline   Flag, to show the offline state.
     */
    sealed class ViewState(
        val showList: Boolean = false,
        val showError: Boolean = false,
        val showEmpty: Boolean = false,
        val showLoading: Boolean = false,
        val showOffline: Boolean = false
    ) {
        /**
         * Each state is a singleton with a fixed flag combination; several flags can be true at
         * once, such as list with loading or list with offline.
         */
        object LoadedWithContent : ViewState(true, false, false, false, false)
        object LoadedWithoutContent : ViewState(false, false, true, false, false)
        object LoadingWithoutContent : ViewState(false, false, false, true, false)
        object LoadingWithContent : ViewState(true, false, false, true, false)
        object Error : ViewState(false, true, false, false, false)
        /**
         * Offline without content also sets showError, so the error view shows too; offline with
         * content sets only the list and offline flags.
         */
        object OfflineWithoutContent : ViewState(false, true, false, false, true)
        object OfflineWithContent : ViewState(true, false, false, false, true)
    }

    interface ViewModel {

        val viewState: State<ViewState>
        val userPoints: State<Int>
        val historyItems: State<List<PointsHistoryItemData>>

        fun trackScreen()

        /**
         * Load the history.
         * @param byLazy `true` for lazy loading.
         */
        fun loadHistory(byLazy: Boolean = false)
        fun init()
        fun onNavigationIconClicked()
        fun onReceiptClicked(receiptId: Int)
        fun onRetryLoadingClicked()
    }
}
