/*
 * Pairs an access token with a refresh token; neither is nullable.
 */
package raldetec.digital.usermanagement.data.sso.api

data class RegistrationAccessTokenResponse(
    val access_token: String,
    val refresh_token: String
)
