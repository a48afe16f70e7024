package de.rentavex.mComSDK.services

import de.rentavex.mComSDK.domain.JwtPayload

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Perform Customer Validation Request to Server
 *
 * @param encryptedSecretKey a String. The encrypted secret key
 * @param customerDetailsEncrypted a String. The encrypted customer details
 * @param jwtPayload a data class. updated payload of the JWT token
 * @param customerId a String. A unique customer Identifier
 *
 * @return String Success/Failure message
 */
suspend fun customerValidationRequest(encryptedSecretKey: String, customerDetailsEncrypted: String, jwtPayload: JwtPayload, customerId: String): String {
    // Failures are returned rather than thrown: the caller gets the response body,
    // "TIMEOUT_EXCEPTION", or "EXCEPTION THROWN: " followed by the exception text.
    return withContext(Dispatchers.IO) {
    try {

        val conn = withContext(Dispatchers.IO) {
            URL("$baseUrlValidation/api/v1/customer/validate").openConnection()
        } as HttpURLConnection
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty("Accept", "application/json; charset=utf-8")
        conn.setRequestProperty(authKey, authValue)
        conn.requestMethod = "POST"
        // 10000 ms = 10 seconds allowed for establishing the connection.
        conn.connectTimeout = 10000
        // The same limit applies while waiting for the server's reply.
        conn.readTimeout = conn.connectTimeout
        conn.doOutput = true

        val writer = OutputStreamWriter(conn.outputStream)

        // line breaks are removed so the values fit into the JSON string literals
        var final_secret_key = encryptedSecretKey
        // For example, "ab\r\ncd" becomes "abcd".
        final_secret_key = final_secret_key.replace("\n", "")
        final_secret_key = final_secret_key.replace("\r", "")

        var final_user_details = customerDetailsEncrypted
        final_user_details = final_user_details.replace("\n", "")
        final_user_details = final_user_details.replace("\r", "")

        val postBody = "{" +
                " \"applicationId\": \"" + jwtPayload.payload.applicationId + "\"," +
                " \"customerId\": \"" + customerId + "\"," +
                " \"encryptedSecretKey\": \"" + final_secret_key + "\"," +
                " \"customerDetailsEncrypted\": \"" + final_user_details + "\"" +
                " }"
        writer.write(postBody)
        writer.flush()

        // Reading the status sends the request and waits for the server's reply.
        val status = conn.responseCode

        // Any status other than 200 reads the error body, so server rejections come back as text
        // instead of an exception.
        val inputStream = if (status == HttpURLConnection.HTTP_OK) {
            conn.inputStream
        } else {
            conn.errorStream ?: return@withContext ""
        }
        // Lines are joined without separators, so line breaks in the reply are dropped.
        val json = BufferedReader(InputStreamReader(inputStream)).use {
            val response = StringBuffer()
            var inputLine = it.readLine()
            while (inputLine != null) {
                response.append(inputLine)
                inputLine = it.readLine()
            }
            it.close()
            response.toString()
        }
        json
    } catch (timeout: SocketTimeoutException) {
        "TIMEOUT_EXCEPTION"
    } catch (e: Exception) {
        "EXCEPTION THROWN: $e"
    }
    }
}
