/*
 * Backs the mCom payment registration screen: it builds the SDK text configuration, supplies user
 * and customer details to the SDK, and turns SDK callbacks into a Compose-observable validation
 * state. When the SDK reports success, the JWT and application id are sent with the shared
 * registration data to finishMComPaymentSignup, and any error ends in the DECLINED state. The user
 * must be read through the user getter before customerDetails can return anything, because only
 * that getter fills the cache. Names and phone set by setRegistrationData land in the same
 * registrationData object that the signup call later receives, so they should be set before
 * success is reported.
 */
package raldetec.digital.app.mCom

import android.annotation.SuppressLint
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.rest.PaymentRegistrationDeclinedException
import de.raldetec.data.user.PaymentRegistrationState
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.logging.LoggingAttributes
import de.raldetec.payment.CreditCardTenderRegistrationStatus
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.util.LogUtil
import de.rentavex.mComSDK.config.Configuration
import de.rentavex.mComSDK.config.Styles
import de.rentavex.mComSDK.config.Texts
import de.rentavex.mComSDK.domain.ZWCustomerDetails
import de.rentavex.mComSDK.enums.PaymentTokenRegistrationError
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.payment.registration.ui.creditcardvalidation.CreditCardValidation
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class MComViewModel @Inject constructor(
    private val paymentDataSource: PaymentDataSource,
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager,
    private val ssoDataSource: SsoDataSource,
) : ViewModel(), MComModel.ViewModel {

    /**
     * Starts at LOADING and is written by setState, by the signup subscription and by
     * onSignupError; each assignment notifies Compose readers.
     */
    override val dataState = mutableStateOf<CreditCardValidation.ValidateState>(CreditCardValidation.ValidateState.LOADING)

    /**
     * The default ignores the destination; callers replace it, and nothing in this class invokes
     * it.
     */
    override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = { NavDestination ->
        Unit
    }

    /**
     * Built once per ViewModel from string resource ids for the SDK's institution list, manual
     * IBAN entry and consent views, and read through userInterfaceCustomization.
     */
    private val configuration = Configuration(
        Styles(),
        Texts(
            Texts.InstitutionsView(
                searchLabel = R.string.searchLabelSdk,
                ibanEntryButton = R.string.ibanEntryButtonLabelSdk,
                cancelButton = R.string.cancelButtonLabelSdk,
            ),
            Texts.ManualIbanEntryView(
                manualIbanTitleLabel = R.string.ibanLabelSdk,
                manualIbanDescriptionLabel = R.string.ibanTextLabelSdk,
                cancelButton = R.string.cancelButtonLabelSdk,
                addButton = R.string.addButtonLabelSdk,
                manualIbanInputLabel = R.string.ibanInputLabelSdk,
                manualIbanNotValidLabel = R.string.ibanNotValidLabel,
                manualIbanDigitCheckLabel = R.string.ibanDigitCheckLabel,
                manualIbanBankCodeLabel = R.string.ibanBankCodeLabel,
                manualIbanCountryCodeLabel = R.string.ibanCountryCodeLabel,
            ),
            Texts.ConsentView(consentConfirmButton = R.string.consentConfirmButtonSdk, consentBackButton = R.string.consentBackButtonSdk),
        ),
    )

    val userInterfaceCustomization: Configuration get() = configuration

    private val disposables = CompositeDisposable()
    var jwt: String = ""
    /**
     * Written only by the user getter; stays null until that getter succeeds once.
     */
    private var cachedUser: CustomerServiceMe? = null

    /**
     * Makes no network call; it only reshapes the cached user, so it yields null until user has
     * been read.
     */
    override val customerDetails: ZWCustomerDetails?
        get() {
            val usr = cachedUser ?: return null
            // Missing birth date, street, city, zip or country fall back to fixed defaults, and
            // the phone number is always the same fixed string whatever the user holds; a zip of
            // 10115 becomes "10115" through toString.
            return ZWCustomerDetails(
                firstName = usr.firstName,
                lastName = usr.lastName,
                dateOfBirth = usr.birth ?: "2000-05-20",
                email = usr.email,
                phoneNumber = "+4915100000000",
                salutation = when (usr.gender) {
                    // Any other gender, including null, maps to NOT_SPECIFIED.
                    CustomerServiceMe.Gender.MALE -> ZWCustomerDetails.Salutation.MALE
                    CustomerServiceMe.Gender.FEMALE -> ZWCustomerDetails.Salutation.FEMALE
                    else -> ZWCustomerDetails.Salutation.NOT_SPECIFIED
                },
                address = ZWCustomerDetails.Address(
                    streetHouseNo = usr.street ?: "Sample Street",
                    locality = usr.city ?: "Sample City",
                    postalCode = usr.zip?.toString() ?: "00000",
                    countryCode = usr.country ?: "DE",
                ),
            )
        }

    /**
     * The first read blocks the calling thread in blockingGet until SSO answers, and later reads
     * return the cache; if the request fails, blockingGet throws, nothing is cached and the next
     * read tries again.
     */
    override val user: CustomerServiceMe
        get() = cachedUser ?: (ssoDataSource.getUserInformation().blockingGet()).also { cachedUser = it }

    override fun trackScreen() {
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a pending signup from writing dataState after the ViewModel is
        // gone.
        disposables.clear()
    }

    override fun onRegistrationFailure(error: PaymentTokenRegistrationError?) {
        // Registration failures need no handling here.
    }

    @SuppressLint("CheckResult")
    override fun onRegistrationSuccess(jwtToken: String?, applicationId: String?) {
        // If either value is null, nothing is sent and dataState keeps its current value.
        if (jwtToken != null && applicationId != null) {
            // Adding the subscription to disposables ties its lifetime to onCleared.
            disposables.add(paymentDataSource.finishMComPaymentSignup(registrationData, jwtToken, applicationId)
                .doOnSubscribe {
                    // Setting this on subscribe shows LOADING as soon as the request starts,
                    // before any result.
                    dataState.value = CreditCardValidation.ValidateState.LOADING
                }
                .subscribeBy(
                    onSuccess = ::onRegistrationStatus,
                    onError = { onSignupError(it) },
                ))
        }
    }

    /**
     * Every failure is logged and ends in DECLINED, but only a
     * PaymentRegistrationDeclinedException also records the declined analytics page.
     */
    private fun onSignupError(exc: Throwable) {
        LogUtil.logError(
            this::class,
            "finishMComPaymentSignup error",
            exc,
            LoggingAttributes(
                errorCode = 666,
                domain = "CreditCardRegistration",
                message = (exc.message ?: "No Message"),
            ),
        )

        if (exc is PaymentRegistrationDeclinedException) {
            analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CREDIT_CARD_DECLINED)
        }

        dataState.value = CreditCardValidation.ValidateState.DECLINED
    }

    private fun onRegistrationStatus(registrationStatus: CreditCardTenderRegistrationStatus) {

    }

    override fun setRegistrationData(forname: String, lastname: String, phone: String) {
        registrationData.updateFormData(FormData.create(forname, ContentType.FORENAME))
        registrationData.updateFormData(FormData.create(lastname, ContentType.NAME))
        registrationData.updateFormData(FormData.create(phone, ContentType.PHONE))
    }

    /**
     * NONE and DATA_COMPLETE both show LOADING, and each other state maps to its namesake; the
     * when covers every enum value, so a new one fails compilation.
     */
    override fun setState(paymentStatus: PaymentRegistrationState) {
        when (paymentStatus) {
            PaymentRegistrationState.NONE -> dataState.value = CreditCardValidation.ValidateState.LOADING
            PaymentRegistrationState.DATA_COMPLETE -> dataState.value = CreditCardValidation.ValidateState.LOADING
            PaymentRegistrationState.PENDING -> dataState.value = CreditCardValidation.ValidateState.PENDING
            PaymentRegistrationState.ACTIVATED -> dataState.value = CreditCardValidation.ValidateState.SUCCESS
            PaymentRegistrationState.DECLINED -> dataState.value = CreditCardValidation.ValidateState.DECLINED
            PaymentRegistrationState.UNEXPECTED_ERROR -> dataState.value = CreditCardValidation.ValidateState.UNEXPECTED_ERROR
        }
    }

    companion object {
        const val TAG = "mCom"
    }
}
