/*
 * Collects the test-tag strings the credit-card screen sets on its root, fields, tooltip and
 * buttons, so UI tests can find those nodes by the same values.
 */
package raldetec.digital.app.payment.registration.ui.creditcard

object CreditCardScreenTestTags {
    const val CREDIT_CARD_MAIN = "screen_CreditCardInput"

    const val ACCOUNT_HOLDER_NAME = "textfield_AccountHolderName"
    const val CARDNUMBER = "textfield_CardNumber"
    const val VALID_UNTIL = "textfield_ValidUntil"
    const val SECURITY_CODE = "textfield_SecurityCode"
    const val CVC = "CVCInfo"
    const val TooltipCVC = "tooltip_CVCInfo"
    const val SUBMIT_BTN = "Submit"
    const val CANCEL_BTN = "Cancel"
}
