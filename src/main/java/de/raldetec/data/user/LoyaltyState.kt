package de.raldetec.data.user

/**
 * value is the text sent to the trackers.
 */
enum class LoyaltyState(val value: String) {
    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold")
}
