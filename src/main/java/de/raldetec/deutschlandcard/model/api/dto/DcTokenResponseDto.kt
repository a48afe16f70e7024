/*
 * Gson fills xAuthToken from the JSON key "x-auth-token" through SerializedName.
 */
package de.raldetec.deutschlandcard.model.api.dto

import com.google.gson.annotations.SerializedName

data class DcTokenResponseDto(
    @SerializedName("x-auth-token")
    val xAuthToken: String
)
