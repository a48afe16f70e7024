/*
 * Holds a single constant tag string, reachable without creating an instance.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

object EwrIbanCountryScreenTestTags {
    val paymentRegistrationMoreInfo = "screen_PaymentRegistrationMoreInfo"
}
