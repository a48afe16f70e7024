/*
 * Opens the wrapped HttpURLConnection's link when invoked as a suspend function.
 */
package de.rentavex.mComSDK.services

import java.net.HttpURLConnection

class ConnectLambda(private val connection: HttpURLConnection) {
    suspend operator fun invoke() {
        connection.connect()
    }
}
