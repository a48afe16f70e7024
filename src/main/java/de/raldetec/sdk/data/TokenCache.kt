/*
 * Defines how the interceptor stores, checks, reads and clears the access token.
 */
package de.raldetec.sdk.data

interface TokenCache {
    fun saveToken(refreshedToken: TokenResponse)

    fun hasExpired(): Boolean

    fun getToken(): String

    fun deleteToken()

}
