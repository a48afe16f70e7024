package raldetec.digital.app.benefits

/**
 * Screens outside the benefits tab that its pages lead to.
 */
enum class NavigationDestination {
    INTRO,
    SHOPSEARCH,
}
