/*
 * Backs the check-data screen. loadData copies the entered registration data into dataState for
 * display, the switch callbacks set the two consent flags and recompute nextButtonEnabled, and the
 * click handlers forward destinations to onNavigate. sendData branches on payment method: for IBAN
 * it fetches SSO user info on the io scheduler, fills a PaymentRegistrationContainer, calls
 * signUpPayment and, back on the main thread, clears isLoading and either navigates to SmsPending
 * or posts SmsError; for credit card it only navigates to validation. onNavigate must be assigned
 * before any click or sendData, and the pending sign-up is disposed in onCleared.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dratarel.wsmodule.models.Gender
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.payment.PaymentDataSource
import de.raldetec.payment.PaymentRegistrationContainer
import de.raldetec.payment.PaymentRegistrationData
import de.raldetec.payment.PaymentStatus
import de.raldetec.payment.data.PaymentMethod
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination
import raldetec.digital.app.payment.registration.ui.UiUtil
import raldetec.digital.app.payment.registration.ui.personaldata.PersonalDataCursorPosition
import raldetec.digital.usermanagement.data.sso.SsoDataSource
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 *  viewModel for general payment registration data
 */
class CheckDataScreenViewModel @Inject constructor(
    private val eventSource: EventDataSource<RegistrationEvent>,
    private val registrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager,
    private val paymentDataSource: PaymentDataSource,
    private val ssoDataSource: SsoDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val userDataSource: UserDataSource
) : CheckData.ViewModel, ViewModel() {

    /**
     * Accessing this before the host assigns it throws UninitializedPropertyAccessException, and
     * every navigation path here, including the sign-up success handler, invokes it.
     */
    override lateinit var onNavigate: ((NavDestination) -> Unit)
    /**
     * Holds the IBAN sign-up subscription so onCleared can dispose it and a late result cannot
     * touch state or navigate after the screen is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Empty strings let the screen render before loadData replaces this holder.
     */
    override val dataState = mutableStateOf(
        PaymentDataHolder(
            name = "",
            address = "",
            phone = "",
            iban = "",
            cc = ""
        )
    )
    /**
     * Stays true until loadData reads isPinRequired from the payment status.
     */
    override val hasPin = mutableStateOf(true)
    override val isLoading = mutableStateOf(false)
    override val sepaAccepted = mutableStateOf(false)
    /**
     * Starts false because both consent flags start false.
     */
    override val nextButtonEnabled = mutableStateOf(false)
    override val torroroAccepted = mutableStateOf(false)

    /**
     * Called on the main thread through observeOn; stops the spinner and reports the failure as a
     * SmsError event instead of navigating.
     */
    private fun handleSmsError(throwable: Throwable) {
        isLoading.value = false
        eventSource.addEvent(RegistrationEvent.SmsError)
    }

    /**
     * Called on the main thread after signUpPayment succeeds; the returned status is not
     * inspected, any success leads to SmsPending.
     */
    private fun handleSmsSuccess(paymentStatus: PaymentStatus) {
        isLoading.value = false
        onNavigate.invoke(NavDestination.SmsPending)
    }

    /**
     * Both consents are required. For credit card, onTorroroAccepted forces sepaAccepted to
     * true, so only the Torroro switch decides there.
     */
    fun updateNextButtonEnabled() {
        // Example: Torroro on and SEPA off gives false; both on gives true.
        nextButtonEnabled.value = torroroAccepted.value && sepaAccepted.value
    }

    /**
     * Supplies the user-information request that sendData chains the IBAN sign-up onto.
     */
    fun fetchUserInformation() = ssoDataSource.getUserInformation()

    /**
     * sendData passes NEUTRAL here when the SSO profile has no gender.
     */
    fun mapGender(gender: CustomerServiceMe.Gender): Gender {
        return when (gender) {
            CustomerServiceMe.Gender.MALE -> Gender.MALE
            CustomerServiceMe.Gender.FEMALE -> Gender.FEMALE
            CustomerServiceMe.Gender.NEUTRAL -> Gender.FEMALE
        }
    }

    override fun loadData() {
        // First and last name joined by one space for display only.
        val name = registrationData.data.firstName + " " + registrationData.data.lastName
        val address =
            "${registrationData.data.street} ${registrationData.data.houseNumber}/n" +
                    "${registrationData.data.zip} ${registrationData.data.city}"
        val mobile = registrationData.data.phone
        val iban = registrationData.data.iban ?: ""
        // Shows only the last four digits, e.g. "4111111111111111" becomes "XXXX-XXXX-XXXX-1111";
        // null or empty gives an empty string.
        val creditCard = if (registrationData.data.ccNumber.isNullOrEmpty()) {
            ""
        } else {
            "XXXX-XXXX-XXXX-${registrationData.data.ccNumber?.takeLast(4)}"
        }

        // Only the displayed phone goes through formatPhoneNumber; sendData sends the raw stored
        // phone.
        dataState.value = PaymentDataHolder(
            name = name,
            address = address,
            phone = UiUtil.formatPhoneNumber(mobile),
            iban = iban,
            cc = creditCard
        )
        // Reads isPinRequired from the payment status held by paymentDataSource.
        hasPin.value = paymentDataSource.cachedPaymentStatus.isPinRequired
    }

    override fun onAddressClicked() {
        // The name and phone handlers reuse this destination with a different cursor position so
        // the edit screen starts at the matching field.
        onNavigate.invoke(NavDestination.PersonalData(PersonalDataCursorPosition.STREET))
    }

    override fun onCancelClicked() {
        // Does not navigate; it posts CancelDialog and leaves the reaction to whoever consumes the
        // event stream.
        eventSource.addEvent(RegistrationEvent.CancelDialog)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here cancels a sign-up still in flight, so its callbacks never run.
        disposables.clear()
    }

    override fun onCreditCardClicked() {
        onNavigate.invoke(NavDestination.CreditCard)
    }

    override fun onIbanClicked() {
        onNavigate.invoke(NavDestination.IBAN)
    }

    override fun onNameClicked() {
        onNavigate.invoke(NavDestination.PersonalData(PersonalDataCursorPosition.FIRST_NAME))
    }

    override fun onTorroroAccepted(accepted: Boolean) {
        torroroAccepted.value = accepted
        // For credit card the SEPA consent is treated as given, so the Torroro switch alone
        // gates the button.
        if (registrationData.data.paymentMethod == PaymentMethod.CREDIT_CARD) {
            sepaAccepted.value = true
            sepaAccepted.value = true
        }
        // Recomputed after both flags may have changed.
        updateNextButtonEnabled()
    }

    override fun onPhoneClicked() {
        onNavigate.invoke(NavDestination.PersonalData(PersonalDataCursorPosition.PHONE))
    }

    override fun onPinClicked() {
        onNavigate.invoke(NavDestination.Pin)
    }

    override fun onPrivacyTextClicked() {
        onNavigate.invoke(NavDestination.Privacy)
    }

    /**
     * For IBAN this callback is the only place sepaAccepted becomes true.
     */
    override fun onSepaAccepted(accepted: Boolean) {
        sepaAccepted.value = accepted
        updateNextButtonEnabled()
    }

    override fun onSepaLinkClicked() {
        // Takes name and IBAN from dataState, so they are empty strings unless loadData ran first.
        onNavigate.invoke(
            NavDestination.SepaMandate(
                dataState.value.name,
                dataState.value.iban
            )
        )
    }

    override fun onTermsTextClicked() {
        onNavigate.invoke(NavDestination.TermsAndCondition)
    }

    /**
     * Returns to the initial consent state and clears loading, which leaves the submit button
     * disabled.
     */
    override fun resetSwitches() {
        torroroAccepted.value = false
        sepaAccepted.value = false
        isLoading.value = false
        updateNextButtonEnabled()
    }

    override fun sendData() {
        // Set before branching; for CREDIT_CARD and UNDEFINED nothing in this method clears it,
        // only resetSwitches or the IBAN callbacks do.
        isLoading.value = true
        when (registrationData.data.paymentMethod) {
            PaymentMethod.IBAN -> {
                // Work runs on the io scheduler, and results are moved back to the main thread
                // before handleSmsError or handleSmsSuccess touch Compose state or navigation.
                fetchUserInformation()
                    .subscribeOn(Schedulers.io())
                    .flatMap { userInfo ->
                        val container = PaymentRegistrationContainer()
                        // A missing SSO gender is treated as NEUTRAL before mapping.
                        container.setGender(mapGender(userInfo.gender ?: CustomerServiceMe.Gender.NEUTRAL))
                        // Each field is copied only when non-null, so absent values are simply not
                        // set on the container.
                        registrationData.data.firstName?.let {
                            container.setFirstName(it)
                        }
                        registrationData.data.lastName?.let {
                            container.setLastName(it)
                        }
                        registrationData.data.birthday?.let {
                            container.setDob(it)
                        }
                        registrationData.data.street?.let {
                            container.setStreet(it)
                        }
                        registrationData.data.houseNumber?.let {
                            container.setHouseNo(it)
                        }
                        registrationData.data.zip?.let {
                            container.setZip(it)
                        }
                        registrationData.data.city?.let {
                            container.setCity(it)
                        }
                        registrationData.data.iban?.let {
                            container.setIban(it.let {
                                // Removes all whitespace from the IBAN, e.g. "DE12 3456" becomes
                                // "DE123456".
                                it.filterNot { it.isWhitespace() }
                            })
                        }
                        registrationData.data.phone?.let {
                            container.setPhoneNumber(it)
                        }
                        registrationData.data.pin?.let {
                            container.setPin(it)
                        }
                        Single.just(container)
                    }
                    .flatMap {
                        // Its PaymentStatus result is what reaches handleSmsSuccess; any error in
                        // this chain goes to handleSmsError.
                        paymentDataSource.signUpPayment(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { handleSmsError(it) },
                        onSuccess = { handleSmsSuccess(it) }
                    )
                    .addTo(disposables)
            }
            PaymentMethod.CREDIT_CARD -> {
                // No sign-up happens here for credit card; the validation screen takes over.
                onNavigate.invoke(NavDestination.CreditCardValidation)
            }
            // No request and no navigation, so isLoading stays true.
            PaymentMethod.UNDEFINED -> {
                // do nothing
            }
        }

    }

    override fun trackScreen() {
        // Reports this screen to analytics under the check-data page.
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CHECK_DATA)
    }
}
