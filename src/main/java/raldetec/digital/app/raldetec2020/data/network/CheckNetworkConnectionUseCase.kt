/*
 * Exposes the current connectivity status and a stream of status changes for a context, delegating
 * both to NetworkChangeReceiver.
 */
package raldetec.digital.app.raldetec2020.data.network

import android.content.Context
import raldetec.digital.app.raldetec2020.data.service.NetworkChangeReceiver
import io.reactivex.rxjava3.core.Observable

class CheckNetworkConnectionUseCase(val context: Context) {
    /**
     * A getter, so the status is looked up again on every read.
     */
    val connectivityStatus get() =NetworkChangeReceiver.getConnectivityStatus(context)

    fun observeNetworkStatus() : Observable<NetworkChangeReceiver.NetworkStatus> {
        return NetworkChangeReceiver.getConnectivityStatusObserver(context)
    }
}
