/*
 * Downloads an image from a URL string and decodes it into a Bitmap, doing the opening, connecting
 * and reading on the IO dispatcher. It returns null on any IOException, including a malformed URL,
 * and also when BitmapFactory cannot decode the bytes.
 */
package de.rentavex.mComSDK.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapLambda(
    private val url: String
) {
    suspend operator fun invoke(): Bitmap? {
        try {
            val imageUrl = URL(url)
            val connection = withContext(Dispatchers.IO) {
                OpenImageConnectionLambda(imageUrl)()
            } as HttpURLConnection

            connection.doInput = true

            withContext(Dispatchers.IO) {
                ConnectLambda(connection)()
            }

            return withContext(Dispatchers.IO) {
                try {
                    connection.inputStream.use { inputStream ->
                        BitmapFactory.decodeStream(inputStream)
                    }
                } finally {
                    // Disconnecting in finally releases the connection whether decoding succeeds
                    // or throws.
                    connection.disconnect()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
}
