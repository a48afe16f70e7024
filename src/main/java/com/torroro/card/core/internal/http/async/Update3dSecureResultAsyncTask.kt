/*
 * The whole request runs in doInBackground, off the main thread. The outcome is delivered in
 * onPostExecute on the main thread, so the listener is called only from there. The Context given
 * to execute is used only for the connectivity check. Checks run in order: context, connectivity,
 * then configuration, and only after that is the request built. Any Exception along the way
 * becomes UNEXPECTED_ERROR instead of reaching the caller.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState
import com.torroro.card.core.api.challenge.Challenge3dSecureListener
import com.torroro.card.core.api.challenge.Challenge3dSecureResult
import com.torroro.card.core.internal.dto.configuration.ServiceConfigurationDTO
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.util.CardServiceHelperUtil
import com.torroro.card.core.internal.util.NetworkStatusUtil
import com.torroro.card.core.internal.validation.ApiKeyValidator
import com.torroro.card.core.internal.validation.UrlValidator
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Sends the JWT of a successful Cardinal challenge to the secure3d service
 * (POST {secure3d.url}/update3dSecureResult, header x-api-key) and reports the outcome to the
 * challenge listener: OK after a 2xx response, otherwise ERROR with the matching error state.
 */
internal class Update3dSecureResultAsyncTask(
    private val body: RequestBody,
    private val secure3d: ServiceConfigurationDTO?,
    private val listener: Challenge3dSecureListener?
) : AsyncTask<Context, Any, Challenge3dSecureResult>() {

    companion object {
        const val UPDATE_RESULT_PATH = "update3dSecureResult"
    }

    override fun doInBackground(vararg params: Context?): Challenge3dSecureResult {
        return try {
            // The context is the first argument passed to execute; without one, connectivity
            // cannot be checked.
            val context = params.firstOrNull()
                ?: return error(Challenge3dSecureErrorState.UNEXPECTED_ERROR)

            if (!NetworkStatusUtil.isConnected(context)) {
                return error(Challenge3dSecureErrorState.NO_INTERNET)
            }

            // A missing or invalid URL or API key is reported as a server communication error
            // rather than thrown, and this is what the !! operators below rely on.
            if (!UrlValidator.isValid(secure3d?.url) || !ApiKeyValidator.isValid(secure3d?.apiKey)) {
                return error(Challenge3dSecureErrorState.SERVER_COMMUNICATION_ERROR)
            }

            val request = Request.Builder()
                .url(CardServiceHelperUtil.buildUrl(secure3d!!.url!!, UPDATE_RESULT_PATH))
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("x-api-key", secure3d.apiKey!!)
                .build()

            // use closes the response on every path, including the early return inside the block.
            HttpClientProvider.okHttp.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    // the error body is consumed before the response is closed
                    it.body?.string()
                    return error(Challenge3dSecureErrorState.SERVER_COMMUNICATION_ERROR)
                }
            }
            // Reached only after a 2xx status; the body of a successful response is not read.
            Challenge3dSecureResult(resultStatus = ResultStatus.OK)
        } catch (e: Exception) {
            // I/O failures from execute, an invalid URL rejected by the request builder and any
            // other Exception end here.
            error(Challenge3dSecureErrorState.UNEXPECTED_ERROR)
        }
    }

    override fun onPostExecute(result: Challenge3dSecureResult) {
        super.onPostExecute(result)
        // Runs on the main thread. With a null listener, the result is dropped.
        listener?.on3dSecureDone(result)
    }

    /**
     * Builds an ERROR result that carries only the error state.
     */
    private fun error(errorState: Challenge3dSecureErrorState) =
        Challenge3dSecureResult(resultStatus = ResultStatus.ERROR, errorState = errorState)
}
