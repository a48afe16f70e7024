package raldetec.digital.app.payment.registration.ui.setupbiometricauth

import androidx.compose.runtime.State

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import javax.crypto.Cipher

interface SetupBiometricAuthScreen {
    /**
     * Cipher callbacks report whether the encryption cipher could be created. stop cancels any PIN
     * encryption still running.
     */
    interface ViewModel : PaymentRegistration.ViewModel {
        val state: State<SetupBiometricAuthState>
        fun onCancelClicked()
        fun onContinueClicked()
        fun onDoNotUseFingerPrintClicked()
        fun onEncryptionCipherCreated(cipher: Cipher)
        fun onEncryptionCipherCreationFailed()
        fun onScreenStarted(editMode: Boolean)
        fun onUseFingerPrintClicked()
        fun stop()
    }

}
