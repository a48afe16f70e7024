package de.raldetec.data.user

/**
 * value is the text sent to the trackers.
 */
enum class LoginState(val value: String) {
    ANONYMOUS("anonymous"),
    LOGGED_IN("logged_in"),
    LOGGED_OUT("logged_out"),
    NOT_LOGGED_IN("not_logged_in"),
    NOT_ACTIVATED("not_activated"),
    LOCKED_OUT("locked_out"),
    CREDENTIALS_INVALID("credentials_invalid"),
    OTHER("other")
}
