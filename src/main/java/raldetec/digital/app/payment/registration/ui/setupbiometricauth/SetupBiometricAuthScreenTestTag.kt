/*
 * Tag strings for UI tests; each must match the literal passed to testTag in the screen.
 */
package raldetec.digital.app.payment.registration.ui.setupbiometricauth

internal object SetupBiometricAuthScreenTestTag {

    const val CANCEL_BTN = "Cancel"
    const val SETUP_BIOMETRIC_AUTH_SCREEN = "screen_BiometricData"
    const val FINGERPRINT_BUTTON = "UseFingerprint"
    const val DONT_USE_FINGERPRINT_BUTTON = "ContinueWithoutBiometric"
}
