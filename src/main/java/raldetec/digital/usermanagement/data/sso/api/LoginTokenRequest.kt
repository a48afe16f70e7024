/*
 * Sends a token login for a client; offline defaults to true.
 */
package raldetec.digital.usermanagement.data.sso.api

data class LoginTokenRequest(
    val token: String,
    val client: String,
    val offline: Boolean = true
)
