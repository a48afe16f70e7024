/*
 * Wraps calls to the institutions and authentication endpoints as suspend functions that return
 * the server's response body as a string, plus a stub that returns fixed success JSON. Each call
 * opens an HttpURLConnection inside Dispatchers.IO, sets a 10-second connect timeout and reads the
 * body line by line. Only opening the connection is moved to the IO context; writing and reading
 * run on the caller's dispatcher. Errors are never thrown: a timeout yields "TIMEOUT_EXCEPTION"
 * and any other exception yields "EXCEPTION THROWN: " plus the exception text, so callers must
 * inspect the returned string.
 */
package de.rentavex.mComSDK.services

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is called whenever an API-call is to be made. The application id is added to the request URL.
 */
suspend fun fetchInstitutions(applicationId: String): String {
    return try {
        val url = URL("$baseUrlAvs/institutions?applicationId=$applicationId")
        // Opening the connection may block, so it is done on the IO dispatcher.
        val connection = withContext(Dispatchers.IO) {
            url.openConnection()
        } as HttpURLConnection
        connection.setRequestMethod("GET")
        // The 10000 ms limit bounds connecting only; reading uses the connection's default read
        // timeout.
        connection.setConnectTimeout(10000)
        connection.setRequestProperty(authKey, authValue)
        // getInputStream sends the request and throws an IOException for a status of 400 or
        // higher, so error responses end in the generic catch rather than returning a body.
        val bufferedReader = BufferedReader(InputStreamReader(connection.getInputStream()))
        bufferedReader.use { reader ->
            val stringBuffer = StringBuffer()
            var line: String? = reader.readLine()
            // Lines are joined without separators, so a body of "a\nb" comes back as "ab".
            while (line != null) {
                stringBuffer.append(line)
                line = reader.readLine()
            }
            reader.close()
            stringBuffer.toString()
        }
    } catch (e: SocketTimeoutException) {
        "TIMEOUT_EXCEPTION"
    } catch (e: java.lang.Exception) {
        "EXCEPTION THROWN: $e"
    }
}

/**
 * Sends the application id together with the customer id to the pre-registration endpoint
 * and returns the response body of the server.
 */
suspend fun postPreRegister(applicationId: String, customerId: String): String {
    return try {
        val connection = withContext(Dispatchers.IO) {
            URL("$authenticationBaseUrl/preRegister").openConnection()
        } as HttpURLConnection
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Accept", "application/json; charset=utf-8")
        connection.setRequestMethod("POST")
        connection.setConnectTimeout(10000) // Try to connect for 10 seconds
        // Output must be enabled before getOutputStream is called, otherwise the connection
        // refuses to open a request body.
        connection.setDoOutput(true)
        val outputStreamWriter = OutputStreamWriter(connection.getOutputStream())
        // With applicationId "A" and customerId "C" the body is
        // {"applicationId":"A","customerId":"C"}.
        outputStreamWriter.write("{\"applicationId\":\"$applicationId\",\"customerId\":\"$customerId\"}")
        outputStreamWriter.flush()

        // Reading the code sends the request and waits for the response; only 200 reads the normal
        // stream, and any other status, including other 2xx codes, reads the error stream.
        val httpResult = connection.getResponseCode()
        val bufferedReader: BufferedReader = if (httpResult == HttpURLConnection.HTTP_OK) {
            BufferedReader(InputStreamReader(connection.getInputStream()))
        } else {
            // getErrorStream can return null when the server sent no error body, so an empty
            // stream is used and the result is "".
            BufferedReader(InputStreamReader(connection.getErrorStream() ?: "".byteInputStream()))
        }
        bufferedReader.use { reader ->
            val result = StringBuffer()
            var line: String? = reader.readLine()
            while (line != null) {
                result.append(line)
                line = reader.readLine()
            }
            reader.close()
            result.toString()
        }
    } catch (e: SocketTimeoutException) {
        "TIMEOUT_EXCEPTION"
    } catch (e: java.lang.Exception) {
        "EXCEPTION THROWN: $e"
    }
}

/**
 * Sends the WebAuthn registration result to the server.
 *
 * @return The response body of the server
 */
suspend fun postRegister(
    applicationId: String,
    customerId: String,
    requestId: String,
    clientDataJSON: String,
    attestationObject: String
): String {
    return try {
        val connection = withContext(Dispatchers.IO) {
            URL("$authenticationBaseUrl/register").openConnection()
        } as HttpURLConnection
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Accept", "application/json; charset=utf-8")
        connection.setRequestMethod("POST")
        connection.setConnectTimeout(10000) // Try to connect for 10 seconds
        connection.setDoOutput(true)
        val outputStreamWriter = OutputStreamWriter(connection.getOutputStream())
        // A new random UUID is sent as the credential id on every call.
        val fixedId = UUID.randomUUID()

        // Newlines in the two values become a literal backslash-n, so "ab\ncd" is written as
        // "ab\\ncd" and stays inside one JSON string.
        val jsonPostBody = "{\"applicationId\":\"$applicationId\",\"customerId\":\"$customerId\",\"requestId\":\"$requestId\"," +
                "\"credential\":{\"id\": \"$fixedId\", \"clientExtensionResults\": {}, \"type\": \"public-key\", " +
                "\"response\":{\"clientDataJSON\":\"${clientDataJSON.replace("\n", "\\n")}\"," +
                "\"attestationObject\":\"${attestationObject.replace("\n", "\\n")}\"}}}"
        outputStreamWriter.write(jsonPostBody)
        outputStreamWriter.flush()

        val httpResult = connection.getResponseCode()
        val bufferedReader: BufferedReader = if (httpResult == HttpURLConnection.HTTP_OK) {
            BufferedReader(InputStreamReader(connection.getInputStream()))
        } else {
            // There is no null fallback here, so a missing error stream makes the reader
            // constructor throw, and the call returns "EXCEPTION THROWN: " with that exception.
            BufferedReader(InputStreamReader(connection.getErrorStream()))
        }
        bufferedReader.use { reader ->
            val result = StringBuffer()
            var line: String? = reader.readLine()
            while (line != null) {
                result.append(line)
                line = reader.readLine()
            }
            reader.close()
            result.toString()
        }
    } catch (e: SocketTimeoutException) {
        "TIMEOUT_EXCEPTION"
    } catch (e: java.lang.Exception) {
        "EXCEPTION THROWN: $e"
    }
}

/**
 * Stub for success response
 */
suspend fun stubSuccessResponse(): String
{
    // Returns the same JSON on every call without any network access or suspension.
    return "{ \"responseStatus\": \"SUCCESS\", \"pspJWT\": \"pspJWT\" }"
}
