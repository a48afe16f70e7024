package com.torroro.card.core.internal.validation

import android.util.Patterns
import java.net.MalformedURLException
import java.net.URL

internal object UrlValidator {

    /**
     * Checks run in order: https prefix, the Android web URL pattern, then java.net.URL parsing.
     * Any failure returns false.
     */
    fun isValid(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        if (!url.startsWith("https://")) return false
        if (!Patterns.WEB_URL.matcher(url).matches()) return false

        try {
            URL(url)
        } catch (e: MalformedURLException) {
            return false
        }

        return true
    }
}
