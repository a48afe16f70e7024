/*
 * Bridges the SDK callback into a coroutine: success resumes with the URI as a string, and an
 * error resumes with null instead of throwing.
 */
package raldetec.digital.app.benefits.genuss

import android.net.Uri
import de.raldetec.sdk.Callback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ImageUrlCallback(private val continuation: Continuation<String?>): Callback<Uri> {
    override fun onSuccess(data: Uri?) {
        continuation.resume(data?.toString())
    }

    override fun onError(error: Throwable?) {
        continuation.resume(null)
    }

}
