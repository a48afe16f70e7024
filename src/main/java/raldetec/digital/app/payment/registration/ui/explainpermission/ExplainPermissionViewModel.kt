/*
 * Backs the permission explanation screen. A camera permission grant navigates to the CreditCard
 * destination only between onScreenStarted and onScreenStopped. The settings button posts an
 * OpenSettings event to the injected event source.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

import de.raldetec.data.events.EventDataSource
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import javax.inject.Inject

class ExplainPermissionViewModel @Inject constructor(
    private val eventSource: EventDataSource<RegistrationEvent>
) : ExplainPermission {

    /**
     * Stays unset until the host assigns it, and reading it earlier throws
     * UninitializedPropertyAccessException, so assign it before any grant arrives while the screen
     * is started.
     */
    override lateinit var onNavigate: (PaymentRegistration.NavDestination) -> Unit

    // Navigation after the permission grant only happens while the screen is started
    private var screenActive: Boolean = false

    override fun onCameraPermissionGranted() {
        if (screenActive) {
            onNavigate(PaymentRegistration.NavDestination.CreditCard)
        }
    }

    override fun onGoToSettingsClicked() {
        eventSource.addEvent(RegistrationEvent.OpenSettings)
    }

    override fun onScreenStarted() {
        screenActive = true
    }

    override fun onScreenStopped() {
        screenActive = false
    }
}
