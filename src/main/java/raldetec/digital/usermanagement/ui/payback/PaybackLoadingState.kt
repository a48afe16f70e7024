package raldetec.digital.usermanagement.ui.payback

/**
 * State of loading the payback token.
 */
sealed class PaybackLoadingState {
    /**
     * Token is the only state that carries data, which is the fetched token.
     */
    data object LoadingToken : PaybackLoadingState()
    class Token(val token: String) : PaybackLoadingState()
    data object LoadingError : PaybackLoadingState()
}
