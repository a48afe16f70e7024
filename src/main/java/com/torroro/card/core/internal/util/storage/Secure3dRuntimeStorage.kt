/*
 * Keeps one process-wide 3-D Secure challenge listener, null until set.
 */
package com.torroro.card.core.internal.util.storage

import com.torroro.card.core.api.challenge.Challenge3dSecureListener

internal object Secure3dRuntimeStorage {

    var listener: Challenge3dSecureListener? = null
}
