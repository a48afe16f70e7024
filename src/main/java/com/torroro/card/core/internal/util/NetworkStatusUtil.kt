/*
 * Answers whether the device currently has a connected active network, and answers false when that
 * cannot be determined.
 */
package com.torroro.card.core.internal.util

import android.content.Context
import android.net.ConnectivityManager

internal object NetworkStatusUtil {

    /**
     * True when the active network is connected. Needs ACCESS_NETWORK_STATE.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        // A missing service, or one that is not a ConnectivityManager, ends the check with false.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network, activeNetworkInfo is null, so the comparison yields false rather
        // than throwing.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
