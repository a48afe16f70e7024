/*
 * Backs the personal data form with one text field view model per input, each with its own
 * validator. It also keeps Compose state for the salutation and for whether the keyboard was open
 * on entry. onScreenEntered restores earlier input from the shared registration data; when both
 * names are missing, it asks the logged-in user for them. onNextButtonClicked writes every field
 * back as form entries only when all validators pass, then picks the next screen. setEditMode has
 * to be called before the next click to affect that choice.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import com.dratarel.wsmodule.models.mobilepaymentservice.GenderType
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.data.PaymentMethod
import de.raldetec.util.ValidationUtil.TextValidationResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination
import raldetec.digital.app.payment.registration.util.nameValidator
import raldetec.digital.app.payment.registration.util.toTextFieldValue
import raldetec.digital.app.payment.registration.util.validateZip
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Collects salutation, name, address, mobile number and birthday of the payment customer and
 * writes them into the registration data. Opened again from the data check (edit mode) it returns
 * there after saving.
 */
class PersonalDataViewModel @Inject constructor(
    private val userDataSource: UserDataSource,
    private val paymentDataSource: PaymentDataSource,
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager,
    private val eventDataSource: EventDataSource<RegistrationEvent>,
) : ViewModel(), PersonalDataScreen.ViewModel {

    /**
     * salutationItems sorts these constants with SalutationItemOrderComparator. genderType is what
     * gets stored, and restoreData matches the stored gender against it.
     */
    enum class SalutationItem(
        val genderType: GenderType,
        @StringRes val text: Int,
        val order: Int,
        val testTag: String,
    ) {
        FEMALE(GenderType.FEMALE, R.string.PaymentRegistration_Salutation_Female, 0, PersonalDataTestTag.FEMALE_BTN),
        MALE(GenderType.MALE, R.string.PaymentRegistration_Salutation_Male, 1, PersonalDataTestTag.MALE_BTN),
    }

    /**
     * Must be assigned before the next button is clicked.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit

    /**
     * Holds the user lookup started by restoreData; it is cleared in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by the screen through setEditMode and read only in nextDestination.
     */
    private var editMode = false

    /**
     * Each validator receives the raw field text and returns its validity together with the error
     * text resource. Fields built with textField use the Text keyboard unless another one is
     * passed.
     */
    override val foreNameViewModel = textField {
        nameValidator(it, R.string.PaymentRegistration_ErrorMessage_ComponentName_FirstName)
    }
    override val nameViewModel = textField {
        nameValidator(it, R.string.PaymentRegistration_ErrorMessage_ComponentName_LastName)
    }
    override val streetViewModel = textField {
        nameValidator(it, R.string.PaymentRegistration_ErrorMessage_ComponentName_Street)
    }
    override val streetNoViewModel = textField {
        // A house number only needs some non-blank text, so "12a" and "1-3" both pass.
        TextValidationResult(it.isNotBlank(), R.string.PaymentRegistration_ErrorMessage_ComponentName_StreetNumber)
    }
    override val zipCodeViewModel = textField(KeyboardType.Number, ::validateZip)
    override val cityViewModel = textField {
        nameValidator(it, R.string.PaymentRegistration_ErrorMessage_ComponentName_City)
    }
    /**
     * Accepts more than four characters made only of digits and spaces. For example, "170 1234" (8
     * characters) passes, while "0170" (4 characters) and anything containing "+" fail.
     */
    override val phoneNumberViewModel = textField(KeyboardType.Phone) { phone ->
        TextValidationResult(
            phone.length > 4 && phone.all { it.isDigit() || it == ' ' },
            R.string.PaymentRegistration_ErrorMessage_ComponentName_MobilePhone,
        )
    }
    /**
     * Built directly instead of through textField because it also needs a formatter, which
     * textField does not take.
     */
    override val birthdayViewModel = RaldetecTextFieldViewModel(
        keyboardType = mutableStateOf(KeyboardType.Number),
        validator = BirthdayValidatorRef.ref,
        formatter = BirthdayFormatterRef.ref,
    )

    /**
     * A field passes the next button check and the save guard only if it is in this list, so a new
     * field has to be added here.
     */
    private val textFields = listOf(
        foreNameViewModel,
        nameViewModel,
        streetViewModel,
        streetNoViewModel,
        zipCodeViewModel,
        cityViewModel,
        phoneNumberViewModel,
        birthdayViewModel,
    )

    /**
     * Evaluated on each access from the texts' snapshot state, so a composable reading it
     * recomposes as the fields change.
     */
    override val nextButtonEnabled: State<Boolean>
        get() = mutableStateOf(allFieldsValid())

    /**
     * Written once, by the first keyboard visibility report.
     */
    private val wasKeyboardInitiallyVisibleState = mutableStateOf(false)
    override val wasKeyboardInitiallyVisible: State<Boolean> = wasKeyboardInitiallyVisibleState

    override val salutationItems: State<List<SalutationItem>> =
        mutableStateOf(SalutationItem.values().sortedWith(SalutationItemOrderComparator()))

    /**
     * Starts as MALE. restoreData falls back to MALE when the stored gender matches no item.
     */
    private val selectedSalutationItemState: MutableState<SalutationItem> =
        mutableStateOf(SalutationItem.MALE)
    override val selectedSalutationItem: State<SalutationItem> = selectedSalutationItemState

    override fun setSelectedSalutationItem(salutationItem: SalutationItem) {
        selectedSalutationItemState.value = salutationItem
    }

    override fun setEditMode(active: Boolean) {
        editMode = active
    }

    private var keyboardVisibilityKnown = false

    override fun onKeyboardVisibilityChanged(isKeyBoardVisible: Boolean) {
        // Only the first report counts: it tells whether the keyboard was open on entry.
        if (!keyboardVisibilityKnown) {
            keyboardVisibilityKnown = true
            wasKeyboardInitiallyVisibleState.value = isKeyBoardVisible
        }
    }

    /**
     * Tracking runs first, then the fields are refilled. Refilling never replaces text that is
     * already in a field, so coming back to the screen keeps the user's edits.
     */
    override fun onScreenEntered() {
        trackScreen()
        restoreData()
    }

    /**
     * Fills the fields from the data entered earlier in this registration; on the first visit the
     * name comes from the logged-in user.
     */
    private fun restoreData() {
        val data = registrationData.data
        selectedSalutationItemState.value =
            SalutationItem.values().firstOrNull { it.genderType == data.gender } ?: SalutationItem.MALE
        fill(foreNameViewModel, data.firstName)
        fill(nameViewModel, data.lastName)
        fill(streetViewModel, data.street)
        fill(streetNoViewModel, data.houseNumber)
        fill(zipCodeViewModel, data.zip)
        fill(cityViewModel, data.city)
        // A leading +49 is stripped, so "+491701234567" shows as "1701234567". A number without
        // that prefix is shown unchanged.
        fill(phoneNumberViewModel, data.phone?.removePrefix("+49"))
        // The stored birthday is formatted back to dd.MM.yyyy with the German locale, for example
        // 01.01.1980.
        fill(birthdayViewModel, data.birthday?.let { SimpleDateFormat(BIRTHDAY_FORMAT, Locale.GERMANY).format(it) })
        // firstOrError takes the first user emitted and then ends. A failure leaves the name
        // fields empty for the user to fill in.
        if (data.firstName.isNullOrEmpty() && data.lastName.isNullOrEmpty()) {
            userDataSource.observeUser()
                .firstOrError()
                .subscribeBy(
                    onSuccess = { user ->
                        fill(foreNameViewModel, user.firstName)
                        fill(nameViewModel, user.lastName)
                    },
                    onError = { /* the user types the name */ },
                ).addTo(disposables)
        }
    }

    /**
     * Fills a field only with a non-empty value and only while the field is still empty. Because
     * registration data is filled before the user lookup, it wins over the user's stored names.
     */
    private fun fill(textField: RaldetecTextFieldViewModel, value: String?) {
        if (!value.isNullOrEmpty() && textField.getText().isEmpty()) {
            textField.onTextChanged(value.toTextFieldValue())
        }
    }

    /**
     * Runs each field's validator on its current text and stops at the first field that fails.
     */
    private fun allFieldsValid() = textFields.all { it.validator(it.getText()).isValid }

    override fun onNextButtonClicked() {
        // Nothing is saved or navigated unless every field passes.
        if (!allFieldsValid()) return
        registrationData.updateFormData(FormData.create(selectedSalutationItem.value.genderType.name, ContentType.GENDER))
        // Names and address are trimmed, so " Max " is saved as "Max". The phone number instead
        // loses all spaces ("170 1234567" becomes "1701234567"), and the birthday is saved exactly
        // as typed.
        registrationData.updateFormData(FormData.create(foreNameViewModel.getText().trim(), ContentType.FORENAME))
        registrationData.updateFormData(FormData.create(nameViewModel.getText().trim(), ContentType.NAME))
        registrationData.updateFormData(FormData.create(streetViewModel.getText().trim(), ContentType.STREET))
        registrationData.updateFormData(FormData.create(streetNoViewModel.getText().trim(), ContentType.STREET_NO))
        registrationData.updateFormData(FormData.create(zipCodeViewModel.getText().trim(), ContentType.ZIP))
        registrationData.updateFormData(FormData.create(cityViewModel.getText().trim(), ContentType.CITY))
        registrationData.updateFormData(FormData.create(phoneNumberViewModel.getText().replace(" ", ""), ContentType.PHONE))
        registrationData.updateFormData(FormData.create(birthdayViewModel.getText(), ContentType.BIRTHDAY))
        // Navigation happens only after every entry has been written, so the next screen reads the
        // updated data.
        onNavigate(nextDestination())
    }

    /**
     * In edit mode the data check follows; otherwise the PIN is chosen first when the account has
     * none yet, then the payment method's own entry screen.
     */
    private fun nextDestination(): NavDestination = when {
        // Any payment method other than CREDIT_CARD, including none stored, falls through to IBAN.
        editMode -> NavDestination.CheckData
        paymentDataSource.cachedPaymentStatus.isPinRequired -> NavDestination.Pin
        registrationData.data.paymentMethod == PaymentMethod.CREDIT_CARD -> NavDestination.CreditCard
        else -> NavDestination.IBAN
    }

    override fun onCancelClicked() {
        eventDataSource.addEvent(RegistrationEvent.CancelDialog)
    }

    /**
     * Overwrites every field with sample values; unlike fill, this replaces text that is already
     * there.
     */
    override fun onDeveloperModeClicked() {
        foreNameViewModel.onTextChanged("Max".toTextFieldValue())
        nameViewModel.onTextChanged("Mustermann".toTextFieldValue())
        streetViewModel.onTextChanged("Musterstraße".toTextFieldValue())
        streetNoViewModel.onTextChanged("1".toTextFieldValue())
        zipCodeViewModel.onTextChanged("20095".toTextFieldValue())
        cityViewModel.onTextChanged("Hamburg".toTextFieldValue())
        phoneNumberViewModel.onTextChanged("1701234567".toTextFieldValue())
        birthdayViewModel.onTextChanged("01.01.1980".toTextFieldValue())
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_ADDRESS_DATA)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes a pending user lookup so its callback no longer fills the fields.
        disposables.clear()
    }

    private fun textField(
        keyboardType: KeyboardType = KeyboardType.Text,
        validator: (String) -> TextValidationResult,
    ) = RaldetecTextFieldViewModel(
        keyboardType = mutableStateOf(keyboardType),
        validator = validator,
    )

    companion object {
        // Pattern used to turn the stored birthday back into field text.
        private const val BIRTHDAY_FORMAT = "dd.MM.yyyy"
    }
}
