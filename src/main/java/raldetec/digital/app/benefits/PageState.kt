package raldetec.digital.app.benefits

/**
 * What a benefits page shows: a spinner, its list, the empty or error view, or the login teaser.
 */
enum class PageState {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR,
    LOGINTEASER,
}
