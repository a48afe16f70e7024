/*
 * Rewrites http links to https and accepts only complete tracing URLs with a 14-digit 01 value and
 * an optional alphanumeric 10 value.
 */
package de.raldetec.app.ui.tracing

class TracingScannerUtils {

    companion object {
        const val TRACING_BASE_URL = "http://tracing.grocer.example"

        fun sslTheUrl(url: String): String {
            return url.replace("http://", "https://")
        }

        fun tryParseTracingUrl(url: String): ProductTracingInfo? {
            // For "?01=12345678901234&10=AB12", group 1 gives gtin "12345678901234" and group 3
            // gives lot "AB12"; without the 10 part, lot is empty.
            val regex = "https?://tracing\\.grocer\\.example/\\?01=(\\d{14})(&10=([0-9a-zA-Z]+))?"
            val tracingUrlRegex = Regex(regex)
            val matchResult = tracingUrlRegex.matchEntire(url)

            return matchResult?.let {
                ProductTracingInfo(url, it.groupValues[1], it.groupValues[3])
            }
        }
    }
}
