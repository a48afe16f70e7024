package raldetec.digital.app.raldetec2020.data.user.hints

/**
 * The screens on which hints and tooltips can be shown.
 */
enum class Screen {
    OVERVIEW,
    BENEFITS,
    SHOPPINGLIST
}
