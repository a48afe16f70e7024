/*
 * Tracks whether the device is online and how fast its link is, using ConnectivityManager.
 * onlineSubject starts with a live check, then takes the default network callback's results and
 * anything passed to notifyOnlineState. observeOnline replays the last value and drops repeats,
 * while isOnlineNow and isConnectedFast ask the system directly.
 */
package de.raldetec.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Reads the online state from the ConnectivityManager and follows the default network's changes.
 */
class NetworkInfoProvider(context: Context) : NetworkInfoDataSource {

    /**
     * Declared before onlineSubject because that field's initializer calls isOnlineNow, which
     * reads this one, and initializers run in declaration order.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val onlineSubject = BehaviorSubject.createDefault(isOnlineNow())

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = notifyOnlineState(true)
            // On loss the system is asked again, because another network may still be connected.
            override fun onLost(network: Network) = notifyOnlineState(isOnlineNow())
        })
    }

    /**
     * The subject starts with a value, so the fallback runs only if it holds none.
     */
    override fun isOnline(): Boolean = onlineSubject.value ?: isOnlineNow()

    @Suppress("DEPRECATION")
    override fun isOnlineNow(): Boolean {
        // Without a ConnectivityManager the device counts as offline.
        val manager = connectivityManager ?: return false
        val network = manager.activeNetwork
        if (network != null) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // Reached when there is no active network or no capabilities for it; falls back to the
        // deprecated connection info.
        return manager.activeNetworkInfo?.isConnected == true
    }

    override val isConnectedFast: Boolean
        get() {
            val manager = connectivityManager ?: return false
            // Example: a cellular link at 800 kbps is not fast, but at 1500 kbps it is; Wi-Fi or
            // Ethernet with internet counts as fast whatever its bandwidth.
            val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.linkDownstreamBandwidthKbps >= FAST_LINK_KBPS)
        }

    /**
     * Repeated reports of the same state, such as onAvailable for two networks, reach subscribers
     * once.
     */
    override fun observeOnline(): Observable<Boolean> = onlineSubject.distinctUntilChanged()

    override fun notifyOnlineState(online: Boolean) {
        onlineSubject.onNext(online)
    }

    private companion object {
        const val FAST_LINK_KBPS = 1000
    }
}
