/*
 * Backs the credit-card step of payment registration. Four text-field view models hold the holder,
 * number, expiry and CVC input, and the screen also reads a loading flag and a CVC popup flag.
 * Text reaches the fields by typing, by a card scan or by developer test cards. The scan and test
 * paths push the text into a field and then send a focus-in/focus-out pair. onVerifyDataClicked
 * checks the expiry locally, tokenizes the card off the main thread and, on an OK result, stores
 * the tokens, writes the form data and navigates to CheckData. Failures become inline field errors
 * or an unknown-error event.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataResult

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.util.LogUtil
import de.raldetec.util.ValidationUtil

import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.data.VerifyCreditCardUseCase
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.util.toTextFieldValue

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * The request callbacks are observed on the main thread, so they change the same state
 * (loadingState and the field models) that the UI-driven methods change.
 */
class CreditCardViewModel @Inject constructor(
    private val registrationData: PaymentRegistrationData,
    private val registrationEventDataSource: EventDataSource<RegistrationEvent>,
    private val verifyCreditCardUseCase: VerifyCreditCardUseCase,
    private val analyticsManager: AnalyticsManager,
) : CreditCardScreen.ViewModel {
    /**
     * fillField also receives this model as a RaldetecTextFieldViewModel, so the scan and test
     * paths treat it like the other three fields.
     */
    override val cardNumberViewModel: CreditCardNumberTextFieldViewModel =
        CreditCardNumberTextFieldViewModel()

    /**
     * The holder field has no validateOnEdit and no formatter, so only holderNameValidator judges
     * its text.
     */
    override val holderViewModel = RaldetecTextFieldViewModel(
        keyboardType = mutableStateOf(KeyboardType.Ascii),
        validator = holderNameValidator,
    )
    /**
     * isCvcLengthValid is passed as validateOnEdit next to the full cvcValidator. For example,
     * "12" fails that length check and "123" passes it.
     */
    override val cvcViewModel = RaldetecTextFieldViewModel(
        keyboardType = mutableStateOf(KeyboardType.Number),
        validateOnEdit = ::isCvcLengthValid,
        validator = cvcValidator,
    )
    /**
     * Of the four fields, only the expiry field is built with a formatter.
     */
    override val validUntilViewModel = RaldetecTextFieldViewModel(
        keyboardType = mutableStateOf(KeyboardType.Number),
        validator = validUntilValidator,
        formatter = validUntilFormatter,
    )

    // Evaluated on each access; the returned state is a snapshot of the current validity.
    override val allTextFieldsValid: State<Boolean>
        get() = mutableStateOf(
            listOf(
                holderViewModel,
                cardNumberViewModel,
                cvcViewModel,
                validUntilViewModel,
            ).all { it.validator(it.getText()).isValid }
        )
    /**
     * Only onCvcIconClicked writes this value; the screen sees it through the read-only
     * showCvcPopUp.
     */
    private val showCvcPopUpState = mutableStateOf(false)
    override val showCvcPopUp: State<Boolean> = showCvcPopUpState

    /**
     * Set true just before tokenizing. It is cleared in both subscriber callbacks and in stop, and
     * while it is true onVerifyDataClicked returns at once.
     */
    private val loadingState = mutableStateOf(false)
    override val loading: State<Boolean> = loadingState

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Permission
     * denial and a successful submit both call it.
     */
    override lateinit var onNavigate: (PaymentRegistration.NavDestination) -> Unit

    override fun onCancelClicked() {
        // Only emits the event: no field is reset and no pending request is disposed here.
        registrationEventDataSource.addEvent(RegistrationEvent.CancelDialog)
    }

    // Cycles through the test cards, one per click.
    override fun onDeveloperModeClicked() {
        // The modulo wraps the index. With five cards, the sixth click uses index 5 % 5 = 0, which
        // is the first card again.
        val card = testCreditCards[testCardIndex % testCreditCards.size]
        fillTestCard(
            card.holderName,
            card.cardNumberInternalFormat,
            card.validUntilInternalFormat,
            card.cvc,
        )
        testCardIndex++
    }

    /**
     * resetFields does not touch this counter, so the cycle continues across screen restarts.
     */
    private var testCardIndex = 0

    override fun onScreenStarted() {
        // Clears any input left from an earlier visit before the screen is tracked.
        resetFields()
        trackScreen()
    }

    override fun onCardScanned(
        holderName: String?,
        number: String?,
        validUntil: String?,
    ) {
        // A null component is skipped, so that field keeps whatever text it already had.
        holderName?.let { fillField(holderViewModel, it) }
        number?.let { fillField(cardNumberViewModel, it) }
        // The expiry field is filled only when the converted value is non-null.
        validUntilFromScannerFormatToUiFormat(validUntil)?.let {
            fillField(validUntilViewModel, it)
        }
    }

    override fun onCvcIconClicked() {
        showCvcPopUpState.value = !showCvcPopUpState.value
    }

    override fun onCameraPermissionDeniedPermanently() {
        onNavigate(PaymentRegistration.NavDestination.ExplainPermission)
    }

    override fun onVerifyDataClicked() {
        if (loading.value) return
        val holderName = holderViewModel.inputText.value.text
        val cardNumberInternalFormat =
            ccNumberToInternalFormat(cardNumberViewModel.inputText.value.text)
        val validUntilInternalFormat =
            validUntilToInternalFormat(validUntilViewModel.inputText.value.text)
        val cvc = cvcViewModel.inputText.value.text
        // An invalid expiry shows the inline error and returns before loading is set, so no
        // request starts.
        if (!ValidationUtil.isCcValidUntilValid(validUntilViewModel.inputText.value.text)) {
            validUntilViewModel.showError(R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidExpirationDate)
            return
        }
        loadingState.value = true
        // A fresh id is generated for each attempt. The same value is sent with the request and,
        // on success, saved as appToken.
        val tokenApplicationId: String = verifyCreditCardUseCase.generateTokenApplicationId()
        // Kept so that stop can dispose the request. The work runs on the IO scheduler and results
        // return on the main thread.
        subscription = verifyCreditCardUseCase.tokenizeCardData(
            cardNumber = cardNumberInternalFormat,
            cvc = cvc,
            expiresAt = validUntilInternalFormat,
            cardHolder = holderName,
            tokenApplicationId = tokenApplicationId,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    loadingState.value = false
                    LogUtil.logError(
                        CreditCardViewModel::class.java,
                        "tokenizeCardData error",
                        it,
                    )
                    showUnknownErrorDialog()
                },
                onSuccess = {
                    loadingState.value = false
                    if (it.resultStatus == ResultStatus.OK) {
                        // A null card token or card id from the result is stored as an empty
                        // string.
                        registrationData.data.apply {
                            appToken = tokenApplicationId
                            ccToken = it.cardToken ?: ""
                            ccId = it.cardId ?: ""
                        }
                        // Runs only after the tokens are stored, and this call ends by navigating.
                        submitCardData(
                            holderName = holderName,
                            cardNumberInternalFormat = cardNumberInternalFormat,
                            validUntilInternalFormat = validUntilInternalFormat,
                            cvc = cvc,
                        )
                    } else {
                        // Covers every non-OK status, including one that carries no error state.
                        showTokenizeError(it)
                    }
                },
            )
    }

    private fun showTokenizeError(result: TokenizeCardDataResult) {
        // The four validation states each mark their own field. Every other state, and null, ends
        // in the generic error event.
        when (result.errorState) {
            TokenizeCardDataErrorState.INVALID_EXPIRY_DATE -> {
                validUntilViewModel.showError(R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidExpirationDate)
            }
            TokenizeCardDataErrorState.INVALID_PAN -> {
                cardNumberViewModel.showError(R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidCardNumber)
            }
            TokenizeCardDataErrorState.INVALID_CARD_HOLDER -> {
                holderViewModel.showError(R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidCardHolderName)
            }
            TokenizeCardDataErrorState.INVALID_CSC -> {
                cvcViewModel.showError(R.string.UserInputValidation_InlineErrorMessage_CreditCard_InvalidSecurityCode)
            }
            TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR,
            TokenizeCardDataErrorState.UNEXPECTED_ERROR,
            TokenizeCardDataErrorState.UNTRUSTED_DEVICE,
            TokenizeCardDataErrorState.NO_INTERNET,
            TokenizeCardDataErrorState.INVALID_TOKEN_APPLICATION_ID,
            null,
            -> showUnknownErrorDialog()
        }
    }

    override fun stop() {
        // A disposed request never reaches its callbacks, so loading is cleared here; otherwise it
        // would stay true and block further verify clicks.
        subscription?.dispose()
        loadingState.value = false
    }

    private fun submitCardData(
        holderName: String,
        cardNumberInternalFormat: String,
        validUntilInternalFormat: String,
        cvc: String,
    ) {
        // The four entries are written in a fixed order, with the number and expiry in internal
        // format, and only then does the screen navigate.
        registrationData.updateFormData(FormData.create(holderName, ContentType.CC_HOLDER_NAME))
        registrationData.updateFormData(FormData.create(cardNumberInternalFormat, ContentType.CC_NUMBER))
        registrationData.updateFormData(FormData.create(validUntilInternalFormat, ContentType.CC_VALID_UNTIL))
        registrationData.updateFormData(FormData.create(cvc, ContentType.CC_CVC))
        onNavigate(PaymentRegistration.NavDestination.CheckData)
    }

    private fun resetFields() {
        holderViewModel.reset()
        cardNumberViewModel.reset()
        cvcViewModel.reset()
        validUntilViewModel.reset()
    }

    /**
     * Stays null until the first verify attempt passes the expiry check.
     */
    private var subscription: Disposable? = null

    private fun fillTestCard(
        holderName: String,
        cardNumberInternalFormat: String,
        validUntilInternalFormat: String,
        cvc: String,
    ) {
        // The selection is put at the end of the text. The focus pair then mimics a user entering
        // and leaving the field, so the field's focus handling runs as it would after typing.
        holderViewModel.onTextChanged(TextFieldValue(holderName, TextRange(holderName.length)))
        holderViewModel.onFocus(true)
        holderViewModel.onFocus(false)
        cardNumberViewModel.onTextChanged(
            TextFieldValue(cardNumberInternalFormat, TextRange(cardNumberInternalFormat.length))
        )
        cardNumberViewModel.onFocus(true)
        cardNumberViewModel.onFocus(false)
        validUntilViewModel.onTextChanged(
            TextFieldValue(validUntilInternalFormat, TextRange(validUntilInternalFormat.length))
        )
        validUntilViewModel.onFocus(true)
        validUntilViewModel.onFocus(false)
        cvcViewModel.onTextChanged(TextFieldValue(cvc, TextRange(cvc.length)))
        cvcViewModel.onFocus(true)
        cvcViewModel.onFocus(false)
    }

    /**
     * Same steps as fillTestCard, but the TextFieldValue comes from the toTextFieldValue helper.
     */
    private fun fillField(field: RaldetecTextFieldViewModel, text: String) {
        field.onTextChanged(text.toTextFieldValue())
        field.onFocus(true)
        field.onFocus(false)
    }

    /**
     * The error surfaces as an event on the shared source rather than as state on this model.
     */
    private fun showUnknownErrorDialog() {
        registrationEventDataSource.addEvent(RegistrationEvent.VerifyCCUnknownErrorDialog)
    }

    override fun trackScreen() {
        // Called on every onScreenStarted, and it is also part of the screen interface.
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CREDIT_CARD)
    }

    companion object {
        /**
         * Read only by onDeveloperModeClicked. Each entry's fields go to fillTestCard in the order
         * holder, number, expiry, CVC.
         */
        val testCreditCards: List<TestCreditCard> = listOf(
            TestCreditCard("Max Mustermann", "4539915309248632", "05/27", "371"),
            TestCreditCard("ThreeDS Challenge", "4000000000001091", "01/23", "371"),
            TestCreditCard("ThreeDS Challenge MasterCard", "5200000000001096", "01/23", "371"),
            TestCreditCard("Frictionless Flow", "4000000000001000", "01/23", "371"),
            TestCreditCard("Registration Declined VISA", "4000000000001067", "01/23", "371"),
        )

        /**
         * Requires exactly three characters, so both "12" and "1234" are rejected.
         */
        private fun isCvcLengthValid(cvc: String): Boolean {
            return cvc.length == 3
        }
    }

    /**
     * Holds the four strings for one developer test card.
     */
    data class TestCreditCard(
        val holderName: String,
        val cardNumberInternalFormat: String,
        val validUntilInternalFormat: String,
        val cvc: String,
    )
}
