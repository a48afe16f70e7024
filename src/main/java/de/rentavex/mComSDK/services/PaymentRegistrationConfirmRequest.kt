/*
 * Asks the payment registration service to confirm a registration. It POSTs a JSON body built from
 * the four constructor values, plus fixed mandateProvided and paymentMethodType fields, to
 * requestToConfirmPaymentRegistration under paymentRegBaseUrl. Only opening the connection is
 * moved to Dispatchers.IO; writing and reading run in the caller's context. The body is read from
 * the input stream on HTTP 200 and from the error stream otherwise, and exceptions come back as
 * marker strings.
 */
package de.rentavex.mComSDK.services

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentRegistrationConfirmRequest(
        private val merchantServerJwt: String,
        private val deviceId: String,
        private val paymentRegistrationId: String,
        private val accessToken: String
) {

        suspend operator fun invoke(): String {

            return try {
                val urlConnection = withContext(Dispatchers.IO) {
                    URL("$paymentRegBaseUrl/requestToConfirmPaymentRegistration").openConnection()
                } as HttpURLConnection
                urlConnection.setRequestProperty(
                        "Content-Type",
                        "application/json; charset=utf-8"
                )
                urlConnection.setRequestProperty("Accept", "application/json; charset=utf-8")
                urlConnection.requestMethod = "POST"
                urlConnection.connectTimeout = 10000

                urlConnection.doOutput = true
                // Each value is placed between the quotes exactly as given, with no escaping, and
                // mandateProvided is sent as the string "true", not as a JSON boolean.
                val requestBody = """{"merchantServerJWT":"$merchantServerJwt","deviceId":"$deviceId","paymentRegistrationId":"$paymentRegistrationId","accessToken":"$accessToken", "mandateProvided": "true", "paymentMethodType": "SDD"}"""
                OutputStreamWriter(urlConnection.outputStream).apply {
                    write(requestBody)
                    flush()
                }
                // A response code other than exactly 200, such as 201, is read from errorStream.
                val isStream: InputStream?
                isStream = if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    urlConnection.inputStream
                } else {
                    urlConnection.errorStream
                }
                BufferedReader(InputStreamReader(isStream)).use { input ->
                    val response = StringBuffer()
                    var inputLine: String?
                    while (input.readLine().also { inputLine = it } != null) {
                        response.append(inputLine)
                    }
                    input.close()
                    response.toString()
                }
            } catch (e: SocketTimeoutException) {
                "TIMEOUT_EXCEPTION"
            } catch (e: Exception) {
                "EXCEPTION THROWN: $e"
            }
        }
}
