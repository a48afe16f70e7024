package raldetec.digital.app.raldetec2020.ui.overview

import android.net.Uri
import de.raldetec.sdk.Callback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback that resumes a suspended continuation
 * with the resolved image url, or `null` on error.
 */
internal class ResolveImageUrlCallback(
    private val continuation: Continuation<String?>
) : Callback<Uri> {
    override fun onSuccess(data: Uri?) {
        // A null Uri also resumes with null, the same as an error.
        continuation.resume(value = data?.toString())
    }

    override fun onError(error: Throwable) {
        // Resumes normally, never with an exception, so the awaiting caller does not throw on
        // error.
        continuation.resume(value = null)
    }
}
