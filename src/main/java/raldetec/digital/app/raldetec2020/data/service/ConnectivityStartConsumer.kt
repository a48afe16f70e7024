/*
 * An Rx Consumer that starts NetworkChangeReceiver for its context each time accept is called.
 */
package raldetec.digital.app.raldetec2020.data.service

import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 *  Starts the network change receiver for every received disposable.
 */
@Suppress("USELESS_CAST")
class ConnectivityStartConsumer(private val context: Context) : Consumer<Any> {
    /**
     * The cast throws ClassCastException for any value that is not a Disposable.
     */
    override fun accept(t: Any) = startReceiver(t as Disposable)

    fun startReceiver(disposable: Disposable) = NetworkChangeReceiver.startReceiver(context)
}
