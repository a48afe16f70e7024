/*
 * Holds a token reply whose fields Gson fills from the JSON keys access_token and expires_in.
 */
package de.raldetec.sdk.data

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null
) {
    fun transformToDomainEntity(thirdParty: Any): String {
        return ""
    }
}
