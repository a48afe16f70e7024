package raldetec.digital.app.raldetec2020.ui.checkout

/**
 * The state of the active card on the checkout screen.
 */
enum class ActiveCardState {
    LOADING,
    SHOW_NOW_ID,
    TOKEN_EXPIRED,
    ERROR,
}
