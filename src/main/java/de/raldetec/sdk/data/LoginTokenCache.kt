/*
 * Keeps one access token in memory with its expiry moment; a new or cleared cache counts as
 * expired once the clock moves past that moment.
 */
package de.raldetec.sdk.data

import java.util.Calendar

class LoginTokenCache : TokenCache {
    var accessToken: String = ""
    var invalidDate: Calendar = Calendar.getInstance()

    override fun saveToken(refreshedToken: TokenResponse) {
        invalidDate = Calendar.getInstance()
        // A missing expiresIn counts as zero seconds, so the token expires at once; 3600 keeps it
        // valid for an hour.
        invalidDate.add(Calendar.SECOND, refreshedToken.expiresIn ?: 0)
        accessToken = refreshedToken.accessToken ?: ""
    }

    override fun hasExpired(): Boolean {
        return Calendar.getInstance().after(invalidDate)
    }

    override fun getToken(): String {
        return accessToken
    }

    override fun deleteToken() {
        accessToken = ""
        invalidDate = Calendar.getInstance()
    }
}
