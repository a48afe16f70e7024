/*
 * Holds the single client string sent as the body of a verification token request.
 */
package raldetec.digital.usermanagement.data.sso.api

data class VerificationTokenRequest (
    val client: String
)
