/*
 * Posts applicationId, paymentRegId and consentRef as JSON to baseUrlAvs plus /consent and returns
 * the response body as one string. A socket timeout returns TIMEOUT_EXCEPTION, and any other
 * exception returns EXCEPTION THROWN followed by the exception. A malformed URL is the one case
 * not caught, since it is built before the try.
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
import org.json.JSONObject

class PostConsentLambda(
    private val applicationId: String,
    private val paymentRegId: String,
    private val consentRef: String
) {
    suspend operator fun invoke(): String {
        val targetUrl = URL(baseUrlAvs + "/consent")
        return try {
            val urlConnection = withContext(Dispatchers.IO) {
                OpenConsentConnectionLambda(targetUrl)()
            } as HttpURLConnection
            urlConnection.requestMethod = "POST"
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            urlConnection.setRequestProperty(authKey, authValue)
            // Ten seconds, for the connect phase only.
            urlConnection.connectTimeout = 10000
            urlConnection.doOutput = true
            val outputStream = OutputStreamWriter(urlConnection.outputStream)
            outputStream.write("{ \"applicationId\": ${JSONObject.quote(applicationId)}, \"paymentRegId\": ${JSONObject.quote(paymentRegId)}, \"consentRef\": ${JSONObject.quote(consentRef)} }")
            outputStream.flush()
            // Only the input stream is read, and HttpURLConnection throws an IOException here for
            // statuses of 400 and above. The generic catch turns that into the EXCEPTION THROWN
            // text.
            val bufferedReader = BufferedReader(InputStreamReader(urlConnection.inputStream))
            bufferedReader.use {
                val stringBuffer = StringBuffer()
                var line: String? = it.readLine()
                // readLine strips line terminators, so a two-line body of ok then done comes back
                // as okdone.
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
