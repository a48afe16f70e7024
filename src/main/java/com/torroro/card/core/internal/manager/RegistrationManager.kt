package com.torroro.card.core.internal.manager

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object RegistrationManager {
    /**
     * Adds "resetRegistration" and then the encoded device id as path segments to the host.
     * Returns null when the host is not a valid http or https URL.
     */
    fun buildResetUrl(host: String, deviceApplicationId: String): HttpUrl? {
        return host.toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegment("resetRegistration")?.addPathSegment(deviceApplicationId)?.build()
    }
}
