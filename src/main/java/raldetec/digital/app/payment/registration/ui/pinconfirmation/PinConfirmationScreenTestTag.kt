/*
 * Holds the constant string tag that names the PIN confirmation screen.
 */
package raldetec.digital.app.payment.registration.ui.pinconfirmation

internal object PinConfirmationScreenTestTag {
    /**
     * Matching is on this string value, not on the constant's name.
     */
    const val PIN_CONFIRMATION_MAIN = "screen_RepeatPIN"
}
