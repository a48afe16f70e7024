/*
 * Checks a four-character confirmation PIN against the temporary PIN in the shared registration
 * data and reports the result through Compose state. A match stores the PIN and shows a success
 * message, and a mismatch marks NO_MATCH and shows an error message. Either way navigateDelayed
 * waits one second, then dispatchNavigation calls onNavigate and hides the message, so the
 * feedback is seen first. Pending timers sit in disposables and are cleared in onCleared.
 */
package raldetec.digital.app.payment.registration.ui.pinconfirmation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.biometric.BiometricDataSource
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.data.validation.PinStatus
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.data.PaymentMethod

import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PinConfirmationScreenViewModel @Inject constructor(
    private val eventDataSource: EventDataSource<RegistrationEvent>,
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager,
    private val biometricDataSource: BiometricDataSource,
) : ViewModel(),
    PinConfirmationScreen.ViewModel {
    var inEditMode: Boolean = false

    /**
     * lateinit: if the host hasn't assigned it when a delayed navigation fires, reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (PaymentRegistration.NavDestination) -> Unit
    private val disposables = CompositeDisposable()

    override val pinState: MutableState<PinStatus> = mutableStateOf(PinStatus.UNCOMPLETE)
    override val toastState = mutableStateOf(ToastData(false, -1))

    private fun dispatchNavigation(navDestination: PaymentRegistration.NavDestination) {
        onNavigate(navDestination)
        toastState.value = ToastData(false, -1)
    }

    private fun showPinMismatch() {
        pinState.value = PinStatus.NO_MATCH
        toastState.value = ToastData(true, R.string.UserInputValidation_ErrorMessage_PINsNotEqual, isError = true)
        // A mismatch sends the user Back one second after the error message appears.
        navigateDelayed(PaymentRegistration.NavDestination.Back)
    }

    private fun onPinMatched(pin: String) {
        storePin(pin)
        pinState.value = PinStatus.OK
        toastState.value = ToastData(true, R.string.PaymentRegistration_PINConfirmation_SuccessMessage)
        // Order matters: a device that supports the biometric prompt goes to BiometricAuth even in
        // edit mode, and edit mode reaches CheckData only without it. Otherwise the payment method
        // picks IBAN or CreditCard, and any other method schedules no navigation.
        if (inEditMode && !biometricDataSource.supportsBiometricPrompt()) {
            navigateDelayed(PaymentRegistration.NavDestination.CheckData)
        } else if (biometricDataSource.supportsBiometricPrompt()) {
            navigateDelayed(PaymentRegistration.NavDestination.BiometricAuth)
        } else if (registrationData.data.paymentMethod == PaymentMethod.IBAN) {
            navigateDelayed(PaymentRegistration.NavDestination.IBAN)
        } else if (registrationData.data.paymentMethod == PaymentMethod.CREDIT_CARD) {
            navigateDelayed(PaymentRegistration.NavDestination.CreditCard)
        }
    }

    private fun navigateDelayed(navDestination: PaymentRegistration.NavDestination) {
        // timer emits once after one second on a new thread and completes; observeOn moves
        // completion to the main thread for onNavigate and the state write. Each call adds its own
        // timer.
        Observable.timer(1, TimeUnit.SECONDS, Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = { dispatchNavigation(navDestination) },
            )
            .addTo(disposables)
    }

    private fun storePin(pin: String) {
        registrationData.updateFormData(FormData(formData = pin, contentType = ContentType.PIN))
    }

    override fun onCancelClicked() {
        eventDataSource.addEvent(RegistrationEvent.CancelDialog)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun onPinChanged(pin: String) {
        // Example: "123" returns here with no state change, while "1234" is compared with tempPin;
        // a null tempPin never equals it, so it counts as a mismatch.
        if (pin.length != 4) {
            return
        }
        if (pin == registrationData.data.tempPin) {
            onPinMatched(pin)
        } else {
            showPinMismatch()
        }
    }
    override fun resetPinState() {
        // Only pinState goes back; the toast and any scheduled navigation are left as they are.
        pinState.value = PinStatus.UNCOMPLETE
    }
    override fun setEditMode(active: Boolean) {
        this.inEditMode = active
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CONFIRM_PIN)
    }

    companion object
}
