/*
 * Models website loading as finished, in progress with a flag, or failed with an optional message.
 */
package raldetec.digital.usermanagement.ui.payback

sealed class WebsiteLoadingState {
    data object Finished : WebsiteLoadingState()
    class Loading(val loading: Boolean) : WebsiteLoadingState()
    class Error(val errorMessage: String = "") : WebsiteLoadingState()
}
