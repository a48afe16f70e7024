/*
 * Authenticates each request an OkHttp client sends with a bearer token held in the shared
 * TokenCache. When the cache reports expiry, it first posts an empty JSON body to the login URL
 * with the credentials as Authorization. It then parses the reply into a TokenResponse, saves it
 * and sends the original request with the new token; otherwise it attaches the cached token. Any
 * 401, 403 or 405 reply, whether from login or from the real call, clears the cache so the next
 * request logs in again.
 */
package de.raldetec.sdk.data

import com.google.gson.Gson

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OfferApiInterceptor(
    private val repository: TokenCache,
    private val authUrl: String,
    private val credentials: String
) : Interceptor {

    private fun addBearerHeader(builder: Request.Builder, token: String): Request.Builder {
        // header() replaces any Authorization value already on the request, so the caller's value
        // never reaches the server.
        return builder.header("Authorization", "Bearer $token")
    }

    private fun addJsonAuthHeaders(builder: Request.Builder, token: String): Request.Builder {
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Authorization", token)
        return builder
    }

    @Throws(IOException::class)
    private fun proceedWithTokenCheck(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceed(request)
        when (response.code) {
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_BAD_METHOD -> repository.deleteToken()
        }
        return response
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = repository.getToken()
        val request = chain.request()
        val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val response: Response
        if (repository.hasExpired()) {
            // The login request copies the original request's headers and changes only the method,
            // body and URL.
            val tokenRequest = addJsonAuthHeaders(
                chain.request()
                    .newBuilder()
                    .post(RequestBody.create(MEDIA_TYPE_JSON, ""))
                    .url(authUrl)
                , credentials
            ).build()

            val tokenResponse = proceedWithTokenCheck(chain, tokenRequest)
            response = if (tokenResponse.isSuccessful) {
                val gson = Gson()
                val responseString = tokenResponse.body?.string()
                val refreshedToken = gson.fromJson(responseString, TokenResponse::class.java)
                repository.saveToken(refreshedToken)
                proceedWithTokenCheck(
                    chain,
                    addBearerHeader(request.newBuilder(), refreshedToken.accessToken ?: "").build()
                )
            } else {
                tokenResponse.close()
                // A failed login leaves the cache as it was, or cleared after a 401, 403 or 405,
                // and sends the original request without a bearer token.
                proceedWithTokenCheck(chain, chain.request())
            }
            tokenResponse.close()
        } else {
            response = proceedWithTokenCheck(
                chain,
                addBearerHeader(request.newBuilder(), token).build()
            )
        }
        return response
    }
}
