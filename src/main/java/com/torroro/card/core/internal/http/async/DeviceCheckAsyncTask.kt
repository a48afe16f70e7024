/*
 * Runs a device check for the token application id from a background thread. When the
 * DeviceCheckApi callback reports DONE, it sets the shared
 * CardRuntimeStorage.deviceCheckSuccessful flag. doInBackground always returns null, so the
 * outcome is carried only by the callback and that flag.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import com.torroro.card.core.internal.util.NetworkStatusUtil
import com.torroro.card.core.internal.util.storage.CardRuntimeStorage
import com.torroro.devicecheck.sdk.DeviceCheckApi
import com.torroro.devicecheck.sdk.result.DeviceCheckResult

internal class DeviceCheckAsyncTask(
    private val tokenApplicationId: String,
    private val deviceCheckApi: DeviceCheckApi,
    private val customAttributes: Map<String, String>? = null,
) : AsyncTask<Context, Any, Any?>() {

    companion object {

        fun onDeviceCheckResult(deviceCheckTask: DeviceCheckAsyncTask, result: DeviceCheckResult?) {
            // Only DONE sets the flag. Any other result, including null, leaves its previous value
            // as it was.
            if (result == DeviceCheckResult.DONE) {
                CardRuntimeStorage.deviceCheckSuccessful = true
            }
        }
    }

    override fun doInBackground(vararg params: Context?): Any? {
        if (params.isEmpty()) return null

        val context = params[0] ?: return null

        if (!NetworkStatusUtil.isConnected(context)) return null

        try {
            // A null customAttributes is sent as an empty map.
            deviceCheckApi.checkDevice(tokenApplicationId, customAttributes ?: emptyMap()) { result
                ->
                onDeviceCheckResult(this, result)
            }
        } catch (ignored: Exception) {
            ignored.message
        }

        return null
    }
}
