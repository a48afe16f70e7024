/*
 * Sends a caller-built JSON body by POST to the IBAN entry endpoint and returns the server's reply
 * as one string. The reply is read from the normal stream on HTTP 200 and from the error stream
 * otherwise. Timeouts and other exceptions come back as marker strings instead of being thrown.
 */
package de.rentavex.mComSDK.services

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Perform IBAN Scan Request to Server
 *
 * @param requestBody a String. The IBAN request as json
 *
 * @return String IBAN-Response
 */
suspend fun iBanPostIbanRequest(requestBody: String): String {
    try {

        val conn = withContext(Dispatchers.IO) {
            URL("$baseUrlIban/manual-entry-iban").openConnection()
        } as HttpURLConnection
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty(authKey, authValue)
        conn.requestMethod = "POST"
        conn.connectTimeout = 10000
        conn.doOutput = true

        val writer = OutputStreamWriter(conn.outputStream)
        writer.write(requestBody);
        writer.flush()


        // Reading the status code completes the request and waits for the server's answer.
        val status = conn.responseCode

        val inputStream = if (status == HttpURLConnection.HTTP_OK) {
            conn.inputStream
        } else {
            // If the server sends no error body, this is null and building the reader fails, so
            // the result is the EXCEPTION THROWN text.
            conn.errorStream
        }
        val json = BufferedReader(InputStreamReader(inputStream)).use {
            val response = StringBuffer()
            var inputLine = it.readLine()
            // readLine strips line terminators, so a multi-line reply is joined without breaks.
            while (inputLine != null) {
                response.append(inputLine)
                inputLine = it.readLine()
            }
            it.close()
            response.toString()
        }
        return json
    } catch (timeout: SocketTimeoutException) {
        return "TIMEOUT_EXCEPTION"
    } catch (e: Exception) {
        return "EXCEPTION THROWN: $e"
    }
}
