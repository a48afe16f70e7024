package de.raldetec.data.user

/**
 * State of the user's account as known locally.
 */
enum class UserAccountState {
    UNKNOWN,
    ANONYMOUS,
    NOT_ACTIVATED,
    ACTIVATED,
    LOCKED_OUT
}
