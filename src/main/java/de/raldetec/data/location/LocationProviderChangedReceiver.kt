/*
 * Broadcast receiver that runs the assigned callback on every broadcast, ignoring the context and
 * intent; nothing happens while callback is null.
 */
package de.raldetec.data.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocationProviderChangedReceiver : BroadcastReceiver() {

    var callback: (() -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        callback?.invoke()
    }
}
