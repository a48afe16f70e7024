/*
 * Three states for fetching the web session cookie that the profile page needs.
 */
package raldetec.digital.usermanagement.ui.profile

sealed class ProfileLoadingState {
    class Cookie(
        val cookie: String
    ) : ProfileLoadingState()

    object LoadingCookie : ProfileLoadingState()

    object LoadingError : ProfileLoadingState()
}
