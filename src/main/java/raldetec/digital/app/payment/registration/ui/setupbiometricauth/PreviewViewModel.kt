/*
 * Stands in for the biometric setup screen's view model with no behavior, so the screen can
 * render: each callback is empty and the state never changes.
 */
package raldetec.digital.app.payment.registration.ui.setupbiometricauth

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import javax.crypto.Cipher

class PreviewViewModel : SetupBiometricAuthScreen.ViewModel {
    /**
     * Starts as an empty lambda; since it is a var, a caller may assign a handler, but nothing
     * here invokes it.
     */
    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
    override fun trackScreen() {}
    /**
     * Created once as Asking and exposed read-only, so the screen shows only the asking step.
     */
    override val state: State<SetupBiometricAuthState> = mutableStateOf(SetupBiometricAuthState.Asking)
    override fun onScreenStarted(editMode: Boolean) {}
    override fun onContinueClicked() {}
    override fun onUseFingerPrintClicked() {}
    override fun onDoNotUseFingerPrintClicked() {}
    override fun onCancelClicked() {}
    override fun onEncryptionCipherCreated(cipher: Cipher) {}
    override fun onEncryptionCipherCreationFailed() {}
    override fun stop() {}
}
