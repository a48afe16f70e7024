/*
 * Backs the SMS code screen. loadData copies the stored phone number into phoneNumberState in
 * display form. The code field enables the send button once it holds a non-blank value, and
 * onSendClicked stores the code in the shared registration data before moving on. Navigation goes
 * through onNavigate, which the screen must assign before any click handler runs; otherwise the
 * lateinit access throws.
 */
package raldetec.digital.app.payment.registration.ui.smspending

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.payment.PaymentRegistrationData
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination
import raldetec.digital.app.payment.registration.ui.UiUtil
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataCursorPosition
import javax.inject.Inject

class SmsPendingViewModel @Inject constructor(
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager
) : ViewModel(), SmsPendingScreen.ViewModel {

    override lateinit var onNavigate: (NavDestination) -> Unit
    override val phoneNumberState: MutableState<String> = mutableStateOf("")
    override val smsCodeViewModel: RaldetecTextFieldViewModel = RaldetecTextFieldViewModel(
        changedText = this::onTextChanged,
        keyboardType = mutableStateOf(KeyboardType.Number)
    )
    override val sendButtonEnabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Whitespace-only input keeps the button disabled; for example, "  " gives false.
     */
    private fun onTextChanged(text: TextFieldValue) {
        sendButtonEnabled.value = text.text.isNotBlank()
    }

    override fun loadData() {
        phoneNumberState.value = UiUtil.formatPhoneNumber(registrationData.data.phone)
    }

    /**
     * Sends the user back to personal data with the cursor placed on the phone field.
     */
    override fun onChangePhoneNumberClicked() {
        onNavigate(NavDestination.PersonalData(PersonalDataCursorPosition.PHONE))
    }

    /**
     * The code is saved as SMS_TOKEN form data before navigating, so the verification step can
     * read it from registrationData.
     */
    override fun onSendClicked() {
        registrationData.updateFormData(
            FormData.create(
                formData = smsCodeViewModel.inputText.value.text,
                contentType = ContentType.SMS_TOKEN
            )
        )
        onNavigate(NavDestination.BankAccountVerification)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_VERIFICATION_CODE_SMS)
    }
}
