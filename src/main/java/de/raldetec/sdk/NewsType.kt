package de.raldetec.sdk

/**
 * Newsletters are told apart by their subtitle; value is the subtitle of this kind.
 */
enum class NewsType(val value: String) {
    NEWS("News")
}
