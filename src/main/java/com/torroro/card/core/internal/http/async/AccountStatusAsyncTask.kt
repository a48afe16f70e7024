/*
 * Fetches account status in the background with a GET to apiUrl plus a slash and the token
 * application id, turns the JSON reply into an AccountStatusResponseDTO, and passes it to
 * onComplete on the main thread. Each failure path ends in null.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.torroro.card.core.internal.dto.ais.AccountStatusResponseDTO
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.responseJsonToObject
import com.torroro.card.core.internal.util.NetworkStatusUtil
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

internal class AccountStatusAsyncTask(
    private val apiUrl: String,
    private val tokenApplicationId: String,
    private val onComplete: (AccountStatusResponseDTO?) -> Unit
) : AsyncTask<Context, Any, AccountStatusResponseDTO?>() {

    override fun doInBackground(vararg params: Context?): AccountStatusResponseDTO? {
        if (params.isEmpty()) return null

        val context = params[0] ?: return null

        if (!NetworkStatusUtil.isConnected(context)) return null

        // Build URL using OkHttp
        val urlBuilder = "$apiUrl/$tokenApplicationId".toHttpUrlOrNull()?.newBuilder()
        // If OkHttp cannot parse the joined string, for example an apiUrl with no http or https
        // scheme, this gives null and the task ends with null.
        val finalUrl = urlBuilder?.build() ?: return null

        // Build request
        val request = Request.Builder()
            .url(finalUrl)
            .get()
            .addHeader("Content-Type", "application/json")
            .build()

        return try {
            HttpClientProvider.okHttp.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    response.body?.string()
                    // This returns from doInBackground itself, not just from the lambda. use still
                    // closes the response after the error body has been read and dropped.
                    return null
                }

                val body = response.body!!.string()
                responseJsonToObject(body, AccountStatusResponseDTO::class.java)
            }
        } catch (ignored: Exception) {
            // Network and parsing exceptions give the same null as every other failure.
            null
        }
    }

    override fun onPostExecute(result: AccountStatusResponseDTO?) {
        super.onPostExecute(result)
        onComplete(result)
    }
}
