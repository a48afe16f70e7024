/*
 * Validates an account in the background. It POSTs an AccountValidationRequestDTO, built from the
 * token application id and serialized with the shared Gson, to httpUrl with an apiKey header. The
 * JSON reply is parsed into an AccountValidationResponseDTO. That result, or null on any failed
 * check, non-2xx status or exception, reaches onComplete through onPostExecute on the main thread.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.torroro.card.core.internal.dto.ais.AccountValidationRequestDTO
import com.torroro.card.core.internal.dto.ais.AccountValidationResponseDTO
import com.torroro.card.core.internal.http.GsonProvider
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.responseJsonToObject
import com.torroro.card.core.internal.util.NetworkStatusUtil
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class AccountValidationAsyncTask(
    private val httpUrl: HttpUrl?,
    private val apiKey: String?,
    private val tokenApplicationId: String,
    private val onComplete: (AccountValidationResponseDTO?) -> Unit
) : AsyncTask<Context, Any, AccountValidationResponseDTO?>() {

    override fun doInBackground(vararg params: Context?): AccountValidationResponseDTO? {
        if (params.isEmpty()) return null

        val context = params[0] ?: return null

        if (!NetworkStatusUtil.isConnected(context)) return null

        // A null URL or key is checked before any request is built, so the task ends with null and
        // sends nothing.
        if (httpUrl == null) return null

        if (apiKey == null) return null

        // Prepare request body
        val ais = AccountValidationRequestDTO(tokenApplicationId)
        val jsonBody = GsonProvider.gson.toJson(ais)
        // With a null media type the body carries no content type of its own, so the explicit
        // Content-Type header below is what labels it as JSON.
        val requestBody = jsonBody.toRequestBody(null)

        // Build request
        val request = Request.Builder()
            .url(httpUrl)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .addHeader("apiKey", apiKey!!)
            .build()

        return try {
            HttpClientProvider.okHttp.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    response.body?.string()
                    // This returns null from doInBackground itself. use closes the response after
                    // the discarded error body has been read.
                    return null
                }

                val body = response.body!!.string()

                responseJsonToObject(body, AccountValidationResponseDTO::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onPostExecute(result: AccountValidationResponseDTO?) {
        super.onPostExecute(result)
        onComplete(result)
    }
}
