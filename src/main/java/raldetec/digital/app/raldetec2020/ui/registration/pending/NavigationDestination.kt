package raldetec.digital.app.raldetec2020.ui.registration.pending

/**
 * Where the pending registration screen leads to.
 */
enum class NavigationDestination {
    WELCOME_TO_RALDETEC_2020,
    WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH,
    MAIL_APP,
    INTRO,
}
