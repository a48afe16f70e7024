/*
 * The states a page load reports to its caller: progress, error or finished.
 */
package raldetec.digital.usermanagement.ui.profile

sealed class WebsiteLoadingState {
    class Loading(val progress: Int) : WebsiteLoadingState()

    class Error(val errorMessage: String = "") : WebsiteLoadingState()

    object Finished : WebsiteLoadingState()
}
