/*
 * Holds a single constant tag string whose value is identical to its own name.
 */
package raldetec.digital.app.payment.registration.ui.intro

object IntroScreenTestTags {
    const val TAG_PAYMENT_DESCRIPTION_TEXT = "TAG_PAYMENT_DESCRIPTION_TEXT"
}
