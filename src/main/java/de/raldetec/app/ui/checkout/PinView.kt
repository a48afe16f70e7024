/*
 * Abstracts PIN entry: it exposes the entered pin, error and clear controls, and a listener for
 * completion and error reset.
 */
package de.raldetec.app.ui.checkout

interface PinView {
    val autoReset: Boolean
    fun resetError()
    fun showError()
    fun clearPin()
    val pin: String
    var onPinInputCompletedListener: OnPinInputCompletedListener?

    interface OnPinInputCompletedListener {
        fun onPinInputCompleted(pin: String)
        fun onPinErrorReset()
    }
}
