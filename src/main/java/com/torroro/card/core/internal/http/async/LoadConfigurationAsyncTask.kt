/*
 * Fetches the SDK configuration with a GET request on a background thread and passes the parsed
 * DTO, or null on any failure, to onComplete. doInBackground gives up early when no Context is
 * passed, the device is offline or url is null. Otherwise it sends apiKey as a header and parses a
 * successful body through responseJsonToObject. The task must be started with a Context argument,
 * and onPostExecute then forwards whatever doInBackground returned.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.torroro.card.core.internal.dto.configuration.SdkConfigurationResponseDTO
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.responseJsonToObject
import com.torroro.card.core.internal.util.NetworkStatusUtil
import okhttp3.HttpUrl
import okhttp3.Request

internal class LoadConfigurationAsyncTask(
    private val url: HttpUrl?,
    private val apiKey: String,
    private val onComplete: (SdkConfigurationResponseDTO?) -> Unit
) : AsyncTask<Context, Any, SdkConfigurationResponseDTO?>() {

    override fun doInBackground(vararg params: Context?): SdkConfigurationResponseDTO? {
        if (params.isEmpty() || params[0] == null) {
            return null
        }

        // The null check above guarantees this assertion holds.
        val context = params[0]!!

        if (!NetworkStatusUtil.isConnected(context)) {
            return null
        }

        // The early return smart-casts url to non-null for the builder below.
        url ?: run {
            return null
        }

        val request: Request = Request.Builder().
            url(url)
            .get()
            .addHeader("Content-Type", "application/json")
            .addHeader("apiKey", apiKey)
            .build()

        // Every exception, including a missing success body at the assertion below or a parse
        // failure, becomes null instead of propagating.
        return try {
            HttpClientProvider.okHttp.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    // the error body is consumed before the response is closed
                    it.body?.string()
                    return null
                }
                responseJsonToObject(it.body!!.string(), SdkConfigurationResponseDTO::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onPostExecute(result: SdkConfigurationResponseDTO?) {
        super.onPostExecute(result)
        // Null here means no context, offline, no URL, a non-2xx status or an exception.
        onComplete.invoke(result)
    }
}
