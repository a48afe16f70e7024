package de.raldetec.app.ui.checkout

interface PinView {
    val autoReset: Boolean
    fun resetError()
    fun showError()
    fun clearPin()
    fun getPin(): String
    val onPinInputCompletedListener: OnPinInputCompletedListener?
    fun setOnPinInputCompletedListener(onPinInputCompletedListener: OnPinInputCompletedListener?)

    interface OnPinInputCompletedListener {
        // Receives the entered pin once input is complete.
        fun onPinInputCompleted(pin: String)
        fun onPinErrorReset()
    }
}
