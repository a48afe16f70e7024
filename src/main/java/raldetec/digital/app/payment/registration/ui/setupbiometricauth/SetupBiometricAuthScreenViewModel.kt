/*
 * Backs the biometric setup step: onScreenStarted records edit mode, resets the state to Asking,
 * deletes the stored biometric PIN and tracks the screen. Choosing setup only raises a dialog
 * event; when a cipher arrives through onEncryptionCipherCreated, the registration PIN is
 * encrypted on the io scheduler and success moves the state to Done, which the screen shows as a
 * Next button. Skip and Next both use navigateNext, and every failure becomes a
 * BiometricSetupErrorDialog event.
 */
package raldetec.digital.app.payment.registration.ui.setupbiometricauth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.biometric.BiometricDataSource
import de.raldetec.data.events.EventDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.data.PaymentMethod
import de.raldetec.util.LogUtil

import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.crypto.Cipher
import javax.inject.Inject

class SetupBiometricAuthScreenViewModel @Inject constructor(
    private val eventDataSource: EventDataSource<RegistrationEvent>,
    private val biometricDataSource: BiometricDataSource,
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager,
) : ViewModel(),
    SetupBiometricAuthScreen.ViewModel {

    /**
     * Kept so onEncryptionCipherCreated can skip a second encryption while one runs, and so stop
     * can cancel it.
     */
    private var encryptionSubscription: Disposable? = null
    private var editMode: Boolean = false

    private val mutableState: MutableState<SetupBiometricAuthState> = mutableStateOf(SetupBiometricAuthState.Asking)
    override val state: State<SetupBiometricAuthState> = mutableState

    /**
     * Defaults to a no-op, so navigation before the host sets a handler does nothing instead of
     * failing.
     */
    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = ::ignoreNavigation
    private fun ignoreNavigation(destination: PaymentRegistration.NavDestination) {
        // No-op until a navigation handler is set
    }

    private fun navigateNext() {
        // Edit mode returns to CheckData whatever the payment method; otherwise IBAN or
        // CREDIT_CARD picks the form, and any other method leaves the screen in place.
        if (editMode) {
            onNavigate(PaymentRegistration.NavDestination.CheckData)
        } else if (registrationData.data.paymentMethod == PaymentMethod.IBAN) {
            onNavigate(PaymentRegistration.NavDestination.IBAN)
        } else if (registrationData.data.paymentMethod == PaymentMethod.CREDIT_CARD) {
            onNavigate(PaymentRegistration.NavDestination.CreditCard)
        }
    }

    private fun handleEncryptionError(throwable: Throwable) {
        reportBiometricSetupError()
    }

    private fun completeSetup() {
        setDone()
    }

    fun setDone() {
        mutableState.value = SetupBiometricAuthState.Done
    }

    fun reportBiometricSetupError() {
        eventDataSource.addEvent(RegistrationEvent.BiometricSetupErrorDialog)
    }

    override fun onCancelClicked() {
        eventDataSource.addEvent(RegistrationEvent.CancelDialog)
    }
    override fun onContinueClicked() {
        navigateNext()
    }
    override fun onDoNotUseFingerPrintClicked() {
        navigateNext()
    }
    override fun onEncryptionCipherCreated(cipher: Cipher) {
        val pin = registrationData.data.pin
        // A missing PIN raises the error dialog event and logs, and no encryption starts.
        if (pin == null) {
            reportBiometricSetupError()
            LogUtil.logError(
                SetupBiometricAuthScreenViewModel::class.java,
                "No PIN set",
                NullPointerException("No PIN set")
            )
            return
        }
        // prevent subscribing twice while a previous subscription is active
        if (encryptionSubscription?.isDisposed != false) {
            encryptionSubscription = biometricDataSource
                .encryptPin(cipher, pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(::handleEncryptionError) { completeSetup() }
        }
    }
    override fun onEncryptionCipherCreationFailed() {
        reportBiometricSetupError()
    }
      override fun onScreenStarted(editMode: Boolean) {
        this.editMode = editMode
        mutableState.value = SetupBiometricAuthState.Asking
        // Called on every start, ahead of any encryption done during this visit.
        biometricDataSource.deleteBiometricPin()
        trackScreen()
    }
    override fun onUseFingerPrintClicked() {
        eventDataSource.addEvent(RegistrationEvent.BiometricSetupDialog)
    }

    override fun stop() {
        // Cancels a running encryption, after which the guard in onEncryptionCipherCreated allows
        // a new one.
        encryptionSubscription?.dispose()
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_BIOMETRIC_SETUP)
    }

}
