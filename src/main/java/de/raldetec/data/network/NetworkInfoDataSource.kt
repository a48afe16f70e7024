package de.raldetec.data.network

import io.reactivex.rxjava3.core.Observable

/**
 * Whether the device is online. observeOnline emits the current state first, then every change.
 */
interface NetworkInfoDataSource {

    /**
     * True when the active network is connected.
     */
    fun isOnline(): Boolean

    /**
     * Asks the system again right now, ignoring the last reported state.
     */
    fun isOnlineNow(): Boolean

    /**
     * True when the device is online over Wi-Fi or Ethernet, or over a link of at least 1 Mbit/s.
     */
    val isConnectedFast: Boolean

    fun observeOnline(): Observable<Boolean>

    /**
     * Reports a state seen elsewhere (e.g. by the connectivity broadcast receiver).
     */
    fun notifyOnlineState(online: Boolean)
}
