/*
 * Contract for showing error messages on a view: from a string resource, from plain text, or with
 * a retry action. Every duration defaults to Snackbar.LENGTH_LONG.
 */
package de.raldetec.app.usecase

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

interface MessageUseCase {

    fun showError(
        containerView: View,
        @StringRes messageResId: Int,
        duration: Int = Snackbar.LENGTH_LONG
    )

    fun showError(containerView: View, messageString: String, duration: Int = Snackbar.LENGTH_LONG)

    /**
     * message defaults to an empty string and tryAgainFunction to a no-op, so callers can pass
     * only the retry label.
     */
    fun showErrorWithRetry(
        containerView: View,
        message: String? = "",
        tryAgainMessage: String,
        tryAgainFunction: () -> Unit = {},
        duration: Int = Snackbar.LENGTH_LONG
    )
}
