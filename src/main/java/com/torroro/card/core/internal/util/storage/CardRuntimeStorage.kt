/*
 * Holds one process-wide mutable flag for the device check, starting false.
 */
package com.torroro.card.core.internal.util.storage

internal object CardRuntimeStorage {

    var deviceCheckSuccessful: Boolean = false
}
