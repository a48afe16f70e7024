/*
 * Adds an x-auth-token header to each OkHttp request and keeps one token in memory for later
 * calls. When no token is held, it first posts the card number and password as JSON to authUrl. It
 * then reads xAuthToken from the reply and sends the original request with that header. If a
 * request that already had a token fails, the response is closed, a new token is fetched and the
 * request is retried once. Because proceed can run up to three times per call, this only works as
 * an application interceptor.
 */
package de.raldetec.deutschlandcard.api

import com.google.gson.Gson

import de.raldetec.deutschlandcard.model.api.dto.DcTokenResponseDto

import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class DcApiInterceptor constructor(
    private val cardNumber: String,
    private val password: String,
    private val authUrl: String
) : Interceptor {

    /**
     * An empty string means no token, which makes the next intercept authenticate first. Responses
     * 401, 403 and 405 reset it.
     */
    private var currentToken: String = ""

    private fun addXAuthToken(builder: Request.Builder, token: String): Request.Builder {
        return builder.addHeader("x-auth-token", token)
    }

    private fun getTokenAndRetry(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val body = JSONObject().apply {
            put("cardNumber", cardNumber)
            put("password", password)
        }.toString()

        // Starts from the original request, so its headers are kept. The URL and body are
        // replaced, and the original body's content type is reused.
        val authRequest =
            chain
                .request()
                .newBuilder()
                .url(authUrl)
                .post(body.toRequestBody(request.body?.contentType()))
                .build()

        val tokenResponse = proceedDeletingTokenOnError(chain, authRequest)
        if (tokenResponse.isSuccessful) {
            // Reading the body with string() also closes it, so tokenResponse needs no separate
            // close here.
            val tokenResponseJson = Gson().fromJson(
                tokenResponse.body?.string(),
                DcTokenResponseDto::class.java
            )
            currentToken = tokenResponseJson.xAuthToken
            val newRequest = addXAuthToken(request.newBuilder(), currentToken).build()
            return proceedDeletingTokenOnError(chain, newRequest)
        } else {
            tokenResponse.close()
            return proceedDeletingTokenOnError(chain, chain.request())
        }
    }

    private fun proceedDeletingTokenOnError(chain: Interceptor.Chain, request: Request): Response {
        val result = chain.proceed(request)
        if (result.code == HttpURLConnection.HTTP_UNAUTHORIZED || result.code == HttpURLConnection.HTTP_FORBIDDEN ||
            result.code == HttpURLConnection.HTTP_BAD_METHOD
        ) {
            currentToken = ""
        }
        return result
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (currentToken.isEmpty()) {
            return getTokenAndRetry(chain)
        }

        val request = addXAuthToken(chain.request().newBuilder(), currentToken).build()
        val authResponse = proceedDeletingTokenOnError(chain, request)
        // Any non-2xx status triggers a new token, not just auth errors, so a failing request
        // makes three round trips.
        if (!authResponse.isSuccessful) {
            // Closed first so its resources are released before the next proceed call.
            authResponse.close()
            return getTokenAndRetry(chain)
        }

        return authResponse
    }
}
