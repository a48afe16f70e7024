package de.raldetec.analytics

import de.jensklingenberg.ccrit.NativeSecret

/**
 * Provides secret keys from native code (NDK).
 */
object AnalyticsConfig {

    /**
     * The library loads on first access to this object, before any external getter can bind; if it
     * is missing, that first access throws.
     */
    init {
        System.loadLibrary("analyticsKeys")
    }

    /**
     * Provides the client token for datadog.
     */
    @NativeSecret(secret = "<DATADOG_CLIENT_TOKEN>")
    external fun getDatadogClientToken(): String

    /**
     * Provides the token for adjust.
     */
    @NativeSecret(secret = "<ADJUST_TOKEN>")
    external fun getAdjustToken(): String

}
