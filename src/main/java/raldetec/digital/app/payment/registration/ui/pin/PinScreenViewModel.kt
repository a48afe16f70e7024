/*
 * Backs the PIN entry screen by turning each typed PIN into a PinStatus. Once a PIN passes
 * validation, it is stored in the shared registration data and the flow moves on to confirmation.
 * It also raises the cancel event, picks the back target by edit mode, and reports the screen to
 * analytics.
 */
package raldetec.digital.app.payment.registration.ui.pin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.data.validation.PinStatus
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.util.PinValidationUtil

import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination

import javax.inject.Inject

class PinScreenViewModel @Inject constructor(
    private val eventDataSource: EventDataSource<RegistrationEvent>,
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager
) : ViewModel(), PinScreen.ViewModel {
    /**
     * Must be assigned by the host before onPinChanged reaches OK or onNavigateBack runs, or the
     * access throws UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit
    override val pinState = mutableStateOf(PinStatus.UNCOMPLETE)
    private var editMode = false
    private var currentPin = ""


    override fun onPinChanged(pin: String) {
        currentPin = pin

        // Fewer than four characters skip validation: "123" gives UNCOMPLETE, while "1234" gets
        // whatever PinValidationUtil.isPinValid returns.
        pinState.value = if (pin.length < 4) PinStatus.UNCOMPLETE else PinValidationUtil.isPinValid(pin)

        // Only a valid PIN is written, as a TEMP_PIN form entry, and that write happens before
        // navigating to PinConfirmation.
        if(pinState.value == PinStatus.OK) {
            registrationData.updateFormData(
                FormData(
                    formData = pin,
                    contentType = ContentType.TEMP_PIN
                )
            )
            onNavigate(NavDestination.PinConfirmation)
        }
    }

    override fun resetPinState() {
        pinState.value = PinStatus.UNCOMPLETE
    }

    override fun onCancelClicked() {
        eventDataSource.addEvent(RegistrationEvent.CancelDialog)
    }

    override fun setEditMode(active: Boolean) {
        this.editMode = active
    }

    /**
     * In edit mode back leads to CheckData instead of the previous screen; editMode stays false
     * until setEditMode(true) is called.
     */
    override fun onNavigateBack() {
        if(editMode) {
            onNavigate(NavDestination.CheckData)
        } else {
            onNavigate(NavDestination.Back)
        }
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CREATE_PIN)
    }
}
