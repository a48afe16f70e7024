/*
 * Turns connectivity broadcasts into a stream of network states. Each received broadcast reads the
 * current status and pushes it into a single subject shared by all receiver instances. Observers
 * only get statuses posted after they subscribe. The status check tests airplane mode first, then
 * whether there is an active network, then Wi-Fi, and treats any other transport as mobile.
 */
package raldetec.digital.app.raldetec2020.data.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Receives the connectivity broadcasts (BaseApplication registers one for CONNECTIVITY_ACTION) and
 * hands each change on to the observers of [getConnectivityStatusObserver].
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    enum class NetworkStatus(val connected: Boolean) {
        WIFI(true),
        MOBILE(true),
        NOT_CONNECTED(false),
        AIRPLANE_MODE(false),
    }

    interface NetworkConnectivityListener {
        fun onConnectivityChanged(networkStatus: NetworkStatus)
    }

    override fun onReceive(context: Context, intent: Intent) {
        statusChanges.onNext(getConnectivityStatus(context))
    }

    companion object {
        /**
         * Shared by every receiver instance. A PublishSubject replays nothing, so a new subscriber
         * waits for the next broadcast. distinctUntilChanged on each subscription drops repeats,
         * for example two receivers both reporting WIFI.
         */
        private val statusChanges = PublishSubject.create<NetworkStatus>()

        @JvmStatic
        fun getConnectivityStatus(context: Context): NetworkStatus {
            // A nonzero setting means airplane mode is on, and this wins even when Wi-Fi is
            // connected.
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                return NetworkStatus.AIRPLANE_MODE
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network, this yields null, which the check below reports as
            // NOT_CONNECTED.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            return when {
                capabilities == null -> NetworkStatus.NOT_CONNECTED
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
                else -> NetworkStatus.MOBILE
            }
        }

        /**
         * Emits each change of the status; every subscription starts a receiver of its own.
         */
        @JvmStatic
        fun getConnectivityStatusObserver(context: Context): Observable<NetworkStatus> =
            statusChanges.doOnSubscribe(ConnectivityStartConsumer(context)).distinctUntilChanged()

        @JvmStatic
        fun startReceiver(context: Context) {
            // Each call registers a new receiver instance, and all of them post into the same
            // subject.
            context.registerReceiver(NetworkChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }
}
