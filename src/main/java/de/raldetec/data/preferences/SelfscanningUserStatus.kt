package de.raldetec.data.preferences

/**
 * Whether the user may use self-scanning. Stored hashed with the device id
 * (GlobalPreferencesManager).
 */
enum class SelfscanningUserStatus {
    DEFAULT,
    ENABLED,
    DISABLED
}
