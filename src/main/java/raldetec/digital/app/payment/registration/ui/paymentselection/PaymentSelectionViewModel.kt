/*
 * Turns the user's choice of payment method into a form entry in the shared registration data,
 * then moves on to the personal data screen. Cancelling does not navigate; it posts a
 * cancel-dialog event on the registration event source. The screen must assign onNavigate before
 * any selection. Taps go through the click filter before anything is stored.
 */
package raldetec.digital.app.payment.registration.ui.paymentselection

import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.ContentType
import de.raldetec.data.validation.FormData
import de.raldetec.payment.PaymentRegistrationData
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination
import raldetec.digital.app.payment.registration.util.MultipleClickFilter
import javax.inject.Inject
import de.raldetec.payment.data.PaymentMethod as RegistrationPaymentMethod

/**
 * Stores the chosen payment method and continues with the personal data.
 */
class PaymentSelectionViewModel @Inject constructor(
    private val paymentRegistrationData: PaymentRegistrationData,
    private val analyticsManager: AnalyticsManager,
    private val eventDataSource: EventDataSource<RegistrationEvent>,
    private val multipleClickFilter: MultipleClickFilter,
) : ViewModel(), PaymentSelection.ViewModel {

    /**
     * Maps the screen's choices onto the payment module's methods. The value stored is that
     * method's type, so a new choice needs a matching RegistrationPaymentMethod.
     */
    enum class PaymentMethod(val registrationPaymentMethod: RegistrationPaymentMethod) {
        CREDIT_CARD(RegistrationPaymentMethod.CREDIT_CARD),
        IBAN(RegistrationPaymentMethod.IBAN),
    }

    /**
     * Must be assigned before a method is selected.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit

    override fun onCancelClicked() {
        // This only posts an event; whoever observes the event source decides what happens next.
        eventDataSource.addEvent(RegistrationEvent.CancelDialog)
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        // A second tap while the next screen slides in is ignored.
        multipleClickFilter.onClick {
            paymentRegistrationData.updateFormData(
                FormData.create(paymentMethod.registrationPaymentMethod.type, ContentType.PAYMENT_TYPE)
            )
            onNavigate(NavDestination.PersonalData())
        }
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_PAYMENT_METHOD)
    }
}
