/*
 * Callback that CardSdk.initSdk takes; it receives OK or ERROR.
 */
package com.torroro.card.core.api

fun interface CardInitializationListener {
    fun onSdkInitialized(result: ResultStatus)
}
