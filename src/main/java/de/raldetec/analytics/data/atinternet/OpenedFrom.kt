package de.raldetec.analytics.data.atinternet

/**
 * Where a detail screen was opened from. customVar is sent as the place custom variable and passed
 * as a navigation argument.
 */
enum class OpenedFrom(val customVar: String) {
    OVERVIEW("OVERVIEW"),
    BENEFITS("BENEFITS"),
    CHECKOUT("CHECKOUT"),
    SHOPPINGLIST("SHOPPINGLIST"),
    OTHER("OTHER")
}
