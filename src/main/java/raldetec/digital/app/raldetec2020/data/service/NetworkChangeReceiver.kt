package raldetec.digital.app.raldetec2020.data.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Receives the connectivity broadcasts (registered by the application) and passes the resulting
 * network status on to every observer of [getConnectivityStatusObserver].
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    enum class NetworkStatus(val connected: Boolean) {
        WIFI(true),
        MOBILE(true),
        NOT_CONNECTED(false),
        AIRPLANE_MODE(false)
    }

    interface NetworkConnectivityListener {
        fun onConnectivityChanged(networkStatus: NetworkStatus)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        startReceiver(context)
    }

    companion object {

        private val statusSubject: BehaviorSubject<NetworkStatus> = BehaviorSubject.create()

        /** The current status, read from the system. */
        @JvmStatic
        fun getConnectivityStatus(context: Context): NetworkStatus {
            val airplaneMode = Settings.Global.getInt(
                context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = connectivityManager?.activeNetwork
                ?.let { connectivityManager.getNetworkCapabilities(it) }
            return when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkStatus.WIFI
                capabilities != null -> NetworkStatus.MOBILE
                airplaneMode -> NetworkStatus.AIRPLANE_MODE
                else -> NetworkStatus.NOT_CONNECTED
            }
        }

        /**
         * Emits the status whenever it changes. Subscribing reads the current status first, so a
         * new observer always gets one value.
         */
        @JvmStatic
        fun getConnectivityStatusObserver(context: Context): Observable<NetworkStatus> =
            statusSubject
                .doOnSubscribe(ConnectivityStartConsumer(context.applicationContext ?: context))
                .distinctUntilChanged()

        /** Reads the current status and passes it to the observers. */
        @JvmStatic
        fun startReceiver(context: Context) {
            statusSubject.onNext(getConnectivityStatus(context))
        }
    }
}
