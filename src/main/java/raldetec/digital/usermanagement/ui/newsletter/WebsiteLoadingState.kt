/*
 * Models webview load progress as a percentage, an error with optional message, or completion.
 */
package raldetec.digital.usermanagement.ui.newsletter

/**
 * State while webview is loading.
 */
sealed class WebsiteLoadingState {
    class Loading(val progress: Int) : WebsiteLoadingState()
    class Error(val errorMessage: String = "") : WebsiteLoadingState()
    data object Finished : WebsiteLoadingState()
}
