/*
 * Carries an authorization code together with its state and redirect URI.
 */
package raldetec.digital.usermanagement.data.sso.api

data class LinkPaybackRequest(
    val authCode: String,
    val state: String,
    val redirectUri: String
)
