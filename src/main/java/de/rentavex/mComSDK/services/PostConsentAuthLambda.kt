/*
 * Posts applicationId and institutionId from the given map as JSON to the consent-authorization
 * endpoint and returns the response body as text. For any status other than 200 the body is read
 * from the error stream, so the server's error text is returned as well. A socket timeout yields
 * TIMEOUT_EXCEPTION, and any other exception yields an EXCEPTION THROWN message.
 */
package de.rentavex.mComSDK.services

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PostConsentAuthLambda(
    private val map: MutableMap<String, String>
) {
    suspend operator fun invoke(): String {
        return try {
            val urlConnection = withContext(Dispatchers.IO) {
                OpenConsentAuthConnectionLambda()()
            } as HttpURLConnection
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            urlConnection.setRequestProperty(authKey, authValue)
            urlConnection.requestMethod = "POST"
            // The ten-second limit covers only connecting; reading uses the connection's default.
            urlConnection.connectTimeout = 10000
            urlConnection.doOutput = true

            val outputStream = OutputStreamWriter(urlConnection.outputStream)
            // JSONObject.quote escapes each value; a missing key becomes the quoted text null.
            outputStream.write("{ \"applicationId\": ${JSONObject.quote(map["applicationId"].toString())}, \"institutionId\": ${JSONObject.quote(map["institutionId"].toString())} }")
            outputStream.flush()

            // Reading responseCode sends the request and waits for the status.
            BufferedReader(
                InputStreamReader(
                    if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) urlConnection.inputStream else urlConnection.errorStream
                )
            ).use {
                val stringBuffer = StringBuffer()
                var line: String? = it.readLine()
                while (line != null) {
                    stringBuffer.append(line)
                    line = it.readLine()
                }
                it.close()
                stringBuffer.toString()
            }
        } catch (ste: SocketTimeoutException) {
            "TIMEOUT_EXCEPTION"
        } catch (e: Exception) {
            "EXCEPTION THROWN: $e"
        }
    }
}
