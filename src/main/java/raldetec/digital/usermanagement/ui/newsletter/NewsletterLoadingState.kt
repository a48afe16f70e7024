/*
 * Represents newsletter cookie loading as in progress, failed, or finished with a cookie string.
 */
package raldetec.digital.usermanagement.ui.newsletter

sealed class NewsletterLoadingState {
    class Cookie(val cookie: String) : NewsletterLoadingState()

    data object LoadingCookie : NewsletterLoadingState()
    data object LoadingError : NewsletterLoadingState()
}
