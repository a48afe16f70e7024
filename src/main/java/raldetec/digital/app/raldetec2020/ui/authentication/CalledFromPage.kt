package raldetec.digital.app.raldetec2020.ui.authentication

/**
 * Where the authentication screen was opened from; customVar is the value handed to it and
 * tracked.
 */
enum class CalledFromPage(val customVar: String) {
    TEASER_MENU("TEASER_MENU"),
    PROFILE_START("PROFILE_START"),
    TEASER_START("TEASER_START"),
}
