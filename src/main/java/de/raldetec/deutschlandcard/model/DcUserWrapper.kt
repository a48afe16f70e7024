/*
 * Pairs an optional user with a login state; the two defaults describe a logged-out, user-less
 * case.
 */
package de.raldetec.deutschlandcard.model

data class DcUserWrapper(val dcUser: DcUser? = null, val loginState: DcLoginState = DcLoginState.NOT_LOGGED_IN)
