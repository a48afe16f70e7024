/*
 * Implements MessageUseCase by routing every call into showErrorWithRetry, which builds and shows
 * a BaseSnackBar failure snackbar. The resource variant first resolves its text with the injected
 * Context. The plain-text variant passes an empty retry label and a no-op action.
 */
package de.raldetec.app.usecase

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import de.raldetec.app.ui.common.BaseSnackBar
import javax.inject.Inject

class MessageUsecaseProvider @Inject constructor(val context: Context) : MessageUseCase {

    /**
     * The overrides inherit the interface defaults, so callers get LENGTH_LONG through either
     * type.
     */
    override fun showError(containerView: View, @StringRes messageResId: Int, duration: Int) {
        val stringResult = context.getString(messageResId)
        showError(containerView, stringResult, duration)
    }

    override fun showError(containerView: View, messageString: String, duration: Int) {
        showErrorWithRetry(containerView, messageString, "", {}, duration)
    }

    override fun showErrorWithRetry(
        containerView: View,
        message: String?,
        tryAgainMessage: String,
        tryAgainFunction: () -> Unit,
        duration: Int
    ) {
        val snackBar = BaseSnackBar.createSnackBarFailed(
            context,
            containerView,
            message ?: "",
            tryAgainMessage,
            { tryAgainFunction.invoke() },
            duration
        )
        snackBar.show()
    }
}
