/*
 * Two-state login flag; DcUserWrapper falls back to NOT_LOGGED_IN by default.
 */
package de.raldetec.deutschlandcard.model

enum class DcLoginState {
    LOGGED_IN,
    NOT_LOGGED_IN
}
