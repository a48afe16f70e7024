package raldetec.digital.app.payment.registration.ui.setupbiometricauth

/**
 * Asking: the screen offers the biometric setup; Done: the encryption key was created.
 */
sealed class SetupBiometricAuthState {
    object Asking : SetupBiometricAuthState()
    object Done : SetupBiometricAuthState()
}
