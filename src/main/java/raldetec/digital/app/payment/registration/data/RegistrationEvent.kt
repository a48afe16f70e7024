/*
 * Lists the one-off events that the payment registration flow sends to its UI: dialogs, errors,
 * opening settings, a service call and finishing. Only CallService and PendingRegistrationDeleted
 * carry data.
 */
package raldetec.digital.app.payment.registration.data

import android.content.Intent
import de.raldetec.data.events.Event

sealed class RegistrationEvent : Event {
    data class CallService(val callIntent: Intent) : RegistrationEvent()
    object SmsError : RegistrationEvent()
    object Finish : RegistrationEvent()
    object CancelDialog : RegistrationEvent()
    object BiometricSetupDialog : RegistrationEvent()
    object BiometricSetupErrorDialog : RegistrationEvent()
    object DeregisterPaymentError : RegistrationEvent()
    object OpenSettings : RegistrationEvent()
    object VerifyCCUnknownErrorDialog : RegistrationEvent()
    /**
     * The UI runs the callback once the user acknowledges the deletion.
     */
    class PendingRegistrationDeleted(val onUserAcknowledge: () -> Unit) : RegistrationEvent()
}
