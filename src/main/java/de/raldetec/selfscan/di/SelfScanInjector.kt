/*
 * Singleton whose init takes a data component; the network component and scanner default to null.
 */
package de.raldetec.selfscan.di

import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkComponent

object SelfScanInjector {

    fun init(dataComponent: DataComponent, networkComponent: NetworkComponent? = null, scanner: Any? = null) {
    }
}
