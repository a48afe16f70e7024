/*
 * Each user action on the screen either emits a registration event or calls the onNavigate
 * callback, and entering the screen records an analytics page view. onNavigate defaults to a
 * no-op, so link clicks do nothing until the host assigns it.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.events.EventDataSource
import de.raldetec.util.IntentUtils

import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import javax.inject.Inject
import javax.inject.Named

class EwrIbanCountryViewModel @Inject constructor(
    @Named("PAYMENT_REGISTRATION_PHONE_NUMBER") private val phoneNumber: String,
    private val analyticsManager: AnalyticsManager,
    private val registrationEventDataSource: EventDataSource<RegistrationEvent>,
) : EwrIbanCountryScreen.ViewModel {
    override var onNavigate: (navEvent: PaymentRegistration.NavDestination) -> Unit = {}

    override fun onPhoneCallClicked() {
        // The call is not started here: the intent built from the injected number is handed to the
        // event source as a CallService event.
        registrationEventDataSource.addEvent(RegistrationEvent.CallService(IntentUtils.makeCallIntent(phoneNumber)!!))
    }

    override fun onPrivacyLinkClicked() {
        onNavigate(PaymentRegistration.NavDestination.Privacy)
    }

    /**
     * Every entry tracks the same SEPA bank-account page via trackScreen.
     */
    override fun onScreenEntered() {
        trackScreen()
    }

    override fun onTermsLinkClicked() {
        onNavigate(PaymentRegistration.NavDestination.TermsAndCondition)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_BANK_ACCOUNT_SEPA)
    }
}
