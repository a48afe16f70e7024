/*
 * Sends a device fingerprint payload as JSON in a POST to the device-info endpoint under baseUrl
 * and returns the response body as a string. The whole call runs on Dispatchers.IO: Klaxon
 * serializes the payload, the payload is written to the connection, and the body is read from the
 * input stream on HTTP 200 or from the error stream otherwise. Errors are returned, not thrown: a
 * socket timeout yields TIMEOUT_EXCEPTION and any other exception yields a string starting with
 * EXCEPTION THROWN.
 */
package de.rentavex.mComSDK.services

import com.beust.klaxon.Klaxon

import de.rentavex.mComSDK.domain.DeviceFingerprintDataPayload

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceFingerprintRequest(private val payload: DeviceFingerprintDataPayload) {

        suspend operator fun invoke(): String {
                return withContext(Dispatchers.IO) {
                // Declared outside the try so that finally can disconnect whatever was opened; it
                // stays null if serialization or openConnection fails first.
                var openedConnection: HttpURLConnection? = null
                try {
                        val payloadString = Klaxon().toJsonString(payload)
                        val urlConnection = withContext(Dispatchers.IO) {
                                URL("$baseUrl/device-info").openConnection()
                        } as HttpURLConnection
                        openedConnection = urlConnection
                        urlConnection.setRequestProperty(
                                "Content-Type",
                                "application/json; charset=utf-8"
                        )
                        urlConnection.setRequestProperty(authKey, authValue)
                        urlConnection.requestMethod = "POST"
                        // Only the connect phase is limited, to 10000 ms; going past it raises the
                        // SocketTimeoutException handled below.
                        urlConnection.connectTimeout = 10000

                        urlConnection.doOutput = true
                        OutputStreamWriter(urlConnection.outputStream).use {
                                it.write(payloadString)
                                it.flush()
                        }

                        // Any status other than exactly 200, even a success code such as 201, is
                        // read from errorStream.
                        val isStream: InputStream?
                        isStream =
                                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                                        urlConnection.inputStream
                                } else {
                                        urlConnection.errorStream
                                }
                        BufferedReader(InputStreamReader(isStream)).use { input ->
                                val response = StringBuffer()
                                var inputLine: String?
                                while (input.readLine()
                                                .also { inputLine = it } != null
                                ) {
                                        // readLine drops line terminators, so a body with the
                                        // lines "a" and "b" comes back as "ab".
                                        response.append(inputLine)
                                }
                                input.close()

                                response.toString()
                        }
                } catch (e: SocketTimeoutException) {
                        "TIMEOUT_EXCEPTION"
                } catch (e: Exception) {
                        "EXCEPTION THROWN: $e"
                } finally {
                        openedConnection?.disconnect()
                }
                }
        }
}
