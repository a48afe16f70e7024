package de.raldetec.analytics.data.atinternet

/**
 * Whether the user has linked a DeutschlandCard; trackingKey is the value sent.
 */
enum class DcStatus(val trackingKey: String) {
    LINKED_IN("linked"),
    NOT_LINKED_IN("not_linked")
}
