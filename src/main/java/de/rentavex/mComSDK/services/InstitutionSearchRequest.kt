/*
 * Sends a GET to the institutions search endpoint under baseUrlAvs, with the search term as a
 * query parameter, and returns the response body as one string. Opening the connection and reading
 * the body run on Dispatchers.IO, and failures come back as marker strings instead of being
 * thrown.
 */
package de.rentavex.mComSDK.services

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstitutionSearchRequest(
        private val searchItem: String
) {
        suspend operator fun invoke(): String {

                // searchItem goes into the query string URL-encoded.
                val searchUrl =
                        URL(
                                "${baseUrlAvs}/institutions/search?searchItem=${URLEncoder.encode(searchItem, "UTF-8")}"
                        )

                // The URL is built before the try, so a MalformedURLException from it reaches the
                // caller instead of becoming a string.
                return try {
                        val urlConnection =
                                withContext(Dispatchers.IO) { searchUrl.openConnection() } as HttpURLConnection
                        urlConnection.requestMethod = "GET"
                        urlConnection.connectTimeout = 10000

                        urlConnection.setRequestProperty(authKey, authValue)

                        // Only inputStream is read here; HttpURLConnection throws from it for
                        // status 400 or above, so such responses end up as an EXCEPTION THROWN
                        // string rather than the server's body.
                        withContext(Dispatchers.IO) { BufferedReader(InputStreamReader(urlConnection.inputStream)).use { input ->
                                val response = StringBuffer()
                                var inputLine: String?
                                while (input.readLine()
                                                .also { inputLine = it } != null
                                ) {
                                        response.append(inputLine)
                                }
                                input.close()
                                response.toString()
                        } }
                } catch (e: SocketTimeoutException) {
                        "TIMEOUT_EXCEPTION"
                } catch (e: Exception) {
                        "EXCEPTION THROWN: $e"
                }
        }
}
