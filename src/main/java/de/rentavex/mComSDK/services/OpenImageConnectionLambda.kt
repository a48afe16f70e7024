/*
 * Opens a connection for the image URL it is given, unchanged.
 */
package de.rentavex.mComSDK.services

import java.net.URL
import java.net.URLConnection

class OpenImageConnectionLambda(private val url: URL) {
    suspend operator fun invoke() : URLConnection {
        return url.openConnection()
    }
}
