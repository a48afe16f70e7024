/*
 * Constant tag strings naming the check-data screen and its switches and buttons for lookup.
 */
package raldetec.digital.app.payment.registration.ui.checkdata

object CheckDataScreenTestTags {
    const val CHECK_DATA_MAIN = "screen_CheckData"
    const val TERMS_SWITCH = "switch_Terms"
    const val SEPA_SWITCH = "switch_SepaTerms"
    const val CREDIT_CARD_BTN = "CreditCard"
    const val Address = "Address"
    const val SUBMIT_BTN = "Submit"
}
