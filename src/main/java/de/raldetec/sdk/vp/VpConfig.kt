/*
 * Loads a native library on first use of the object and exposes native getters for the HTTP
 * authentication user and password.
 */
package de.raldetec.sdk.vp

import de.jensklingenberg.ccrit.NativeSecret

object VpConfig {
    init {
        System.loadLibrary("vpKeys")
    }

    @NativeSecret(secret = "not for live environment")
    @JvmStatic
    external fun getVpHttpAuthPassword(): String

    @NativeSecret(secret = "not for live environment")
    @JvmStatic
    external fun getVpHttpAuthUser(): String
}
