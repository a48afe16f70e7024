/*
 * Holds whether a message shows, its string resource and error flag.
 */
package raldetec.digital.app.payment.registration.ui.pinconfirmation

data class ToastData(
    val show: Boolean,
    val resId: Int,
    val isError: Boolean = false,
)
