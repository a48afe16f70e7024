/*
 * Holds constant string tags for the payment method selection screen and its cancel and link
 * buttons.
 */
package raldetec.digital.app.payment.registration.ui.paymentselection

object PaymentSelectionScreenTestTags {

    /**
     * Main screen
     */
    const val PAYMENT_SELECTION = "screen_PaymentMethodSelection"
    /**
     * Only the string values are compared when matching, so changing one breaks any lookup that
     * uses it.
     */
    const val CANCEL_BTN = "Cancel"
    const val LINK_BANK_ACCOUNT_BTN = "LinkBankAccount"
    const val LINK_CREDIT_CARD_BTN = "LinkCreditCard"
}
