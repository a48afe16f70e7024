/*
 * Test tag strings that UI tests use to find this intro screen and its three buttons.
 */
package raldetec.digital.app.payment.registration.ui.intro

object PaymentRegistrationIntroScreenTestTags {

    const val PAYMENT_REGISTRATION_INTRO = "screen_PaymentIntro"

    const val REGISTER_BTN = "Register"

    const val REGISTER_LATER_BTN = "RegisterLater"

    const val CANCEL_BTN = "Cancel"
}
