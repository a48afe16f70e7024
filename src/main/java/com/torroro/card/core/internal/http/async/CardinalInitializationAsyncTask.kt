/*
 * Initializes the Cardinal SDK for a card scheme in two steps. In the background it POSTs request
 * data from CardinalManager to the configured JWT URL plus a getJwt segment, and wraps the
 * returned token with the Context in a JwtInitializationResultDTO. On the main thread it
 * configures data.cardinal for the mode's environment and UI customization, then calls init with
 * that token. onCardinalInit gets true only from onSetupCompleted. A missing token, an unmappable
 * mode or an onValidated callback all give false.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService
import com.cardinalcommerce.shared.userinterfaces.UiCustomization
import com.torroro.card.core.internal.dto.CardSchemeTypeEnum
import com.torroro.card.core.internal.dto.jwt.JwtInitializationResultDTO
import com.torroro.card.core.internal.dto.jwt.JwtSubtaskDTO
import com.torroro.card.core.internal.dto.secure3d.jwt.JwtResponseDTO
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.manager.CardinalManager
import com.torroro.card.core.internal.responseJsonToObject
import com.torroro.card.core.internal.util.NetworkStatusUtil
import com.torroro.card.core.internal.util.UiCustomizationMapper
import com.torroro.card.core.internal.validation.UrlValidator
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

internal class CardinalInitializationAsyncTask(
    private val data: JwtSubtaskDTO,
    private val cardScheme: CardSchemeTypeEnum,
    private val onCardinalInit: (Boolean) -> Unit
) : AsyncTask<Context, Any, JwtInitializationResultDTO?>() {

    override fun doInBackground(vararg params: Context?): JwtInitializationResultDTO? {
        try {
            if (params.isEmpty()) {
                return null;
            }

            val context = params[0] ?: return null

            if (!NetworkStatusUtil.isConnected(context)) return null

            // A URL that UrlValidator rejects ends the task with null before any request is made.
            if (!UrlValidator.isValid(data.jwtConfig.url)) {
                return null
            }

            // Build URL using OkHttp
            val urlBuilder = data.jwtConfig.url!!.toHttpUrl().newBuilder()
                .addPathSegment("getJwt")

            val finalUrl = urlBuilder.toString()

            // Prepare request body
            val requestBody = CardinalManager.prepareRequestData(
                data.tokenApplicationId,
                data.paymentSystem,
                cardScheme.name,
                data.merchantId
            )

            // Build request
            val request = Request.Builder()
                .url(finalUrl)
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("x-api-key", data.jwtConfig.apiKey!!)
                .build()

            HttpClientProvider.okHttp.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    response.body?.string()
                    return null
                }

                val body = response.body!!.string()
                val responseDto = responseJsonToObject(body, JwtResponseDTO::class.java)

                // A null DTO or token still produces a result object. Failure is decided later in
                // onPostExecute from the token alone.
                return JwtInitializationResultDTO(responseDto?.jwtToken, context)
            }
        } catch (ignored: Exception) {
            return null
        }
    }

    override fun onPostExecute(result: JwtInitializationResultDTO?) {
        // This covers both a null result from doInBackground and a result whose token is null or
        // empty.
        if (result?.jwtToken.isNullOrEmpty()) {
            onCardinalInit(false)
        } else {
            val cardinal = data.cardinal

            val cardinalEnvironment = CardinalManager.convertModeToEnvironment(data.cardinalConfig.mode)
            // If CardinalManager cannot map the mode to an environment, initialization fails
            // without calling init.
            if (cardinalEnvironment == null) {
                onCardinalInit(false)

                return
            }

            // Without a UI config, a default UiCustomization is used.
            val uiCustomization = data.cardinalUiConfig?.let { UiCustomizationMapper.mapCustomization(it) } ?: UiCustomization()
            // result is non-null here because its token passed the isNullOrEmpty check. The
            // Context captured in the background step is reused for configuration.
            CardinalManager.configureCardinal(cardinal, result!!.context, cardinalEnvironment, uiCustomization)

            cardinal.init(result.jwtToken, object : CardinalInitService {

                override fun onValidated(validateResponse: ValidateResponse, serverJwt: String?) {
                    // A validation response during init counts as failure. Only onSetupCompleted
                    // signals success, and the consumer session id it receives is not stored.
                    onCardinalInit(false)
                }

                override fun onSetupCompleted(consumerSessionId: String?) {
                    onCardinalInit(true)
                }
            })
        }
    }
}
