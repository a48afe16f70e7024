package de.raldetec.data.user

/**
 * value is the text sent to the trackers and stored as the login state; it is the constant's name,
 * as UserRepository also stores the state's toString().
 */
enum class LoginState(val value: String) {
    ANONYMOUS("ANONYMOUS"),
    LOGGED_IN("LOGGED_IN"),
    LOGGED_OUT("LOGGED_OUT"),
    NOT_LOGGED_IN("NOT_LOGGED_IN"),
    NOT_ACTIVATED("NOT_ACTIVATED"),
    LOCKED_OUT("LOCKED_OUT"),
    CREDENTIALS_INVALID("CREDENTIALS_INVALID"),
    OTHER("OTHER")
}
