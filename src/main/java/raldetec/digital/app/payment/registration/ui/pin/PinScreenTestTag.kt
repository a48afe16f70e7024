/*
 * Keeps the PIN screen's root test tag, the same string PinScreen sets on its Scaffold.
 */
package raldetec.digital.app.payment.registration.ui.pin

object PinScreenTestTag {
    const val PIN_MAIN = "screen_PINInput"
}
