package raldetec.digital.app.payment.registration.ui.explainpermission

import raldetec.digital.app.payment.registration.ui.PaymentRegistration

/**
 * View model interface for the explain permission screen.
 */
interface ExplainPermission: PaymentRegistration.ViewModel {
    /**
     * These are the lifecycle and click callbacks the screen forwards. Navigation goes through the
     * inherited onNavigate.
     */
    fun onScreenStarted()
    fun onScreenStopped()
    fun onGoToSettingsClicked()
    fun onCameraPermissionGranted()
}
