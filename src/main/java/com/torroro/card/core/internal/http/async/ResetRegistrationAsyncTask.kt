/*
 * Asks the server to reset a registration with a POST request that carries only the API key, and
 * reports OK or ERROR to a ResetRegistrationListener. doInBackground returns ERROR early when no
 * Context is passed, when the device is offline or when url is null. After that it returns ERROR
 * for a non-2xx status or an IOException. It returns OK only when the call succeeds. onPostExecute
 * hands the status to the listener.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.registration.ResetRegistrationListener
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.util.NetworkStatusUtil
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

internal class ResetRegistrationAsyncTask(
    private val url: HttpUrl?,
    private val apiKey: String,
    private val listener: ResetRegistrationListener
) : AsyncTask<Context, Any, ResultStatus>() {

    override fun doInBackground(vararg params: Context?): ResultStatus {
        if (params.isEmpty() || params[0] == null) {
            return ResultStatus.ERROR
        }

        // The null check above guarantees this assertion holds.
        val context = params[0]!!

        if (!NetworkStatusUtil.isConnected(context)) {
            return ResultStatus.ERROR
        }

        // The early return smart-casts url to non-null for Request.Builder.
        url ?: run {
            return ResultStatus.ERROR
        }

        val request = Request.Builder()
            .url(url)
            // this makes sure to add "content-length: 0" to the request
            .post(RequestBody.create(null, ByteArray(0)))
            .addHeader("x-api-key", apiKey)
            .build()

        // An IOException from execute() or from reading the body becomes ERROR.
        try {
            // On success the body is never read; use only closes the response, and control falls
            // through to the OK return after the try.
            HttpClientProvider.okHttp.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    // the error body is consumed before the response is closed
                    it.body?.string()
                    return ResultStatus.ERROR
                }
            }
        } catch (e: IOException) {
            return ResultStatus.ERROR
        }

        return ResultStatus.OK
    }

    override fun onPostExecute(result: ResultStatus) {
        super.onPostExecute(result)
        // The listener cannot tell which check failed: every failure path above produces the same
        // ERROR value.
        listener.onRegistrationReset(result)
    }
}
