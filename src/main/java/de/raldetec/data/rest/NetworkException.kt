/*
 * Pairs an HTTP status with an exception message; isOffline checks for the NO_INTERNET value 0,
 * and isInternalServerError checks for 500.
 */
package de.raldetec.data.rest

import java.net.HttpURLConnection

import kotlin.jvm.JvmStatic

open class NetworkException(val httpStatus: Int, exception: String?) : Exception(exception) {

    fun isInternalServerError(): Boolean = httpStatus == HttpURLConnection.HTTP_INTERNAL_ERROR
    fun isOffline(): Boolean = httpStatus == NO_INTERNET

    companion object {
        const val NO_INTERNET: Int = 0
        const val NOT_FOUND: Int = 404

        @JvmStatic
        fun create(httpStatus: Int): NetworkException {
            // Only status 0 gives "no internet"; any other status, for example 404, gives "server
            // not available".
            return NetworkException(httpStatus, if (httpStatus == NO_INTERNET) "no internet" else "server not available")
        }
    }
}
