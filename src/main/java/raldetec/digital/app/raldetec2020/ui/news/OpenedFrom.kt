package raldetec.digital.app.raldetec2020.ui.news

/**
 * Screen the news detail was opened from, passed as the serializable extra EXTRA_OPENED_FROM.
 * Only from OVERVIEW is the top image taken from the passed image id; any other or missing value
 * counts as OTHER.
 */
enum class OpenedFrom {
    OVERVIEW,
    OTHER
}
