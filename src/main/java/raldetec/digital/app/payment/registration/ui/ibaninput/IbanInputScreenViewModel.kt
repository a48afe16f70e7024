/*
 * Backs the IBAN entry step of payment registration. User edits flow through a shared text-field
 * view model that formats and validates them and reports each change back here, where the keyboard
 * type is switched and the text is remembered. Entering the screen tracks analytics and then
 * refills the field, preferring the last typed text over stored registration data. Confirming a
 * valid IBAN writes it into the registration data and then navigates to the check step.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.payment.PaymentRegistrationData

import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.compose.widget.textfield.ValidationResult
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.util.formatIban
import raldetec.digital.app.payment.registration.util.getSupportedCountryIbanLength
import raldetec.digital.app.payment.registration.util.ibanValidator
import raldetec.digital.app.payment.registration.util.toTextFieldValue

import java.util.Locale

import javax.inject.Inject

class IbanInputScreenViewModel @Inject constructor(
    private val eventSource: EventDataSource<RegistrationEvent>,
    private val analyticsManager: AnalyticsManager,
    private val registrationData: PaymentRegistrationData
) : ViewModel(), IbanInputScreen.ViewModel {

    /**
     * Must be assigned by the host before onCheckData runs, because reading an unset lateinit
     * property throws.
     */
    override lateinit var onNavigate: (PaymentRegistration.NavDestination) -> Unit

    private val keyboardTypeState = mutableStateOf(KeyboardType.Text)
    override val keyboardType: MutableState<KeyboardType>
        get() = keyboardTypeState

    /**
     * Built anew on every read from the field's current validation state, so it is a snapshot
     * rather than a state that follows later changes.
     */
    override val nextButtonEnabled: MutableState<Boolean>
        get() {
            return mutableStateOf(ibanViewModel.validationState.value == ValidationResult.ValidationState.VALID)
        }

    override val ibanViewModel: RaldetecTextFieldViewModel
        get() = textFieldViewModel

    private var lastText: String? = null

    override fun onScreenEntered() {
        trackScreen()
        restoreIban()
    }

    /**
     * Text typed earlier in this view model's lifetime wins; the stored IBAN is used only when
     * there is no such text and the stored value is non-empty.
     */
    private fun restoreIban() {
        lastText?.let { ibanViewModel.onTextChanged(it.toTextFieldValue()) }
            ?: registrationData.data.iban?.takeIf { it.isNotEmpty() }?.let {
                ibanViewModel.onTextChanged(it.toTextFieldValue())
            }
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_BANK_ACCOUNT)
    }

    private var editMode = false
    override fun setEditMode(active: Boolean) {
        editMode = active
    }

    override fun onCancelClicked() {
        // Only posts the event; whoever consumes the event source shows the cancel dialog.
        eventSource.addEvent(RegistrationEvent.CancelDialog)
    }

    override fun onCheckData() {
        if (ibanViewModel.validationState.value == ValidationResult.ValidationState.VALID) {
            val formData = FormData(
                formData = ibanViewModel.inputText.value.text,
                contentType = ContentType.IBAN
            )
            // Stored before navigating so the check screen can read the entered IBAN.
            registrationData.updateFormData(formData)
            onNavigate(PaymentRegistration.NavDestination.CheckData)
        }
    }

    override fun onDeveloperModeClicked() {
        // Goes through the field's normal text-change path, so formatting, validation and keyboard
        // switching react as for typed input.
        ibanViewModel.onTextChanged(TextFieldValue("DE27 1007 7777 0209 2997 00"))
    }

    private fun onTextChanged(changedText: TextFieldValue) {
        // A cursor within the first two characters means the country code is being typed, so
        // letters are needed. Past that point only a DE prefix switches to digits: "de12" with the
        // cursor at 4 gives Number, while other prefixes keep the current type.
        if (changedText.selection.start <= 1) {
            keyboardType.value = KeyboardType.Text
        } else {
            val countryCode = changedText.text.substring(0..1).uppercase(Locale.ROOT)
            if (countryCode == "DE" && changedText.selection.start > 1) {
                keyboardType.value = KeyboardType.Number
            }
        }
        // Recorded on every change so restoreIban can bring the text back when the screen is
        // entered again.
        lastText = changedText.text
    }

    /**
     * Declared after keyboardTypeState and lastText so both are already initialised when this
     * constructor captures keyboardType and the onTextChanged reference.
     */
    private val textFieldViewModel: RaldetecTextFieldViewModel = RaldetecTextFieldViewModel(
        keyboardType = keyboardType,
        validateOnEdit = { isCompleteIban(it) },
        validator = ::ibanValidator,
        formatter = ::formatIban,
        changedText = ::onTextChanged,
    )

    companion object {

        internal fun isCompleteIban(changedText: String): Boolean {
            // we must perform this clean up, as the UI layer can apply a transformation
            if (changedText.isEmpty() || changedText.length < 2) return false

            // Whitespace such as grouping spaces is stripped before counting, so "DE27 1007"
            // counts as 8 characters; the required length is still looked up from the raw text.
            val cleanInput = changedText.filterNot { it.isWhitespace() }
            return cleanInput.length >= getSupportedCountryIbanLength(changedText)
        }
    }
}
