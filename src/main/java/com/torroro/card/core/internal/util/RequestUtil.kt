/*
 * Serializes tokenization and 3-D Secure update data into OkHttp request bodies, building DTOs and
 * turning them into JSON with the shared Gson instance.
 */
package com.torroro.card.core.internal.util

import android.os.Build
import com.torroro.card.core.internal.dto.LocationDTO
import com.torroro.card.core.internal.dto.data.tokenize.CardDetailsRequestDTO
import com.torroro.card.core.internal.dto.data.tokenize.TokenizeDataRequestDTO
import com.torroro.card.core.internal.dto.secure3d.Update3dSecureResultRequestDTO
import com.torroro.card.core.internal.http.GsonProvider
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal object RequestUtil {

    fun toJsonRequestBody(data: Any?): RequestBody {
        val jsonString = GsonProvider.gson.toJson(data)
        // toRequestBody is called with no media type, so the body carries no content type of its
        // own.
        return jsonString.toRequestBody()
    }

    fun tokenizeRequestBody(
        tokenApplicationId: String,
        pan: String,
        csc: String,
        expiryDate: String,
        cardHolderName: String,
        paymentSystem: String
    ): RequestBody {
        // The DTO's arguments are positional: payment system comes before the token application
        // id, the reverse of this method's parameters, and the card fields go in as pan, expiry,
        // holder name, then csc.
        return toJsonRequestBody(
            TokenizeDataRequestDTO(
                paymentSystem,
                tokenApplicationId,
                CardDetailsRequestDTO(
                    pan,
                    expiryDate,
                    cardHolderName,
                    csc
                ),
                LocationDTO(),
                mapOf(
                    "platform" to "Android",
                    "osVersion" to Build.VERSION.RELEASE,
                    "sdkVersion" to "CARDS_ANDROID_1.11.17"
                )
            )
        )

    }


    /**
     * The JWT may be null and is handed to the DTO unchanged.
     */
    fun update3dSecureBody(tokenApplicationId: String, jwtToken: String?): RequestBody {
        return toJsonRequestBody(
            Update3dSecureResultRequestDTO(
                tokenApplicationId,
                jwtToken
            )
        )
    }

    /**
     * Content type string for JPEG image uploads.
     */
    const val IMAGE_JPEG_TYPE = "image/jpeg"
}
