/*
 * Adds paymentSystem, the mode's enum constant name and version as encoded query parameters to the
 * configuration URL. Returns null when the base string is not a valid http or https URL.
 */
package com.torroro.card.core.internal.manager

import com.torroro.card.core.api.CardSdkMode
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object ConfigurationManager {
    fun prepareUrl(
        url: String,
        paymentSystem: String,
        mode: CardSdkMode,
        version: String,
    ): HttpUrl? {
        return url.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("paymentSystem", paymentSystem)?.addQueryParameter("mode", mode.name)
            ?.addQueryParameter("version", version)?.build()
    }
}
