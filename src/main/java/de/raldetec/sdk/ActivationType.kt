package de.raldetec.sdk

/**
 * Whether the user activates a benefit or it is active from the start.
 */
enum class ActivationType {
    USER_ACTIVATED,
    AUTO_ACTIVATED
}
