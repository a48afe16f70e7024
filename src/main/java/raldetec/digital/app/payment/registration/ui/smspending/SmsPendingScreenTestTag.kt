/*
 * Holds the tag strings used to locate this screen's elements in UI tests.
 */
package raldetec.digital.app.payment.registration.ui.smspending

object SmsPendingScreenTestTag {
    const val SMS_PENDING_MAIN = "screen_SMSPending"
    const val REENTER_PHONE_NUMBER_MAIN = "ReenterPhoneNumber"
}
