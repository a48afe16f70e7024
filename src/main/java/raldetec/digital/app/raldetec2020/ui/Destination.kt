/*
 * Closed set of navigation targets that Raldetec2020NavController.onNavigate turns into activity
 * starts, finishes or in-app navigation.
 */
package raldetec.digital.app.raldetec2020.ui

import de.raldetec.payment.PaymentStatus

sealed class Destination {
    data object OpenSource: Destination()
    data object PrivacyConsent: Destination()
    data object Reset: Destination()
    data object DC: Destination()
    data object PlayStore: Destination()
    data object ChangeData: Destination()
    /**
     * Plain class, so equality is by identity.
     */
    class PaymentReg(val paymentStatus: PaymentStatus) : Destination()
    data object Close: Destination()
    data object AppSetting : Destination()
}
