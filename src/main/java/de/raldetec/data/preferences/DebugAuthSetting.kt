package de.raldetec.data.preferences

/**
 * Debug choice of the login screen variant; stored by ordinal. Server uses the server's setting.
 */
enum class DebugAuthSetting {
    Server,
    SingleButton,
    TwoButtons
}
