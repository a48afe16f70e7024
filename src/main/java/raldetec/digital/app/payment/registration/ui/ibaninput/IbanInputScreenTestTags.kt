/*
 * Holds the test tag strings the IBAN screen attaches to its content, field and buttons so UI
 * tests can find them.
 */
package raldetec.digital.app.payment.registration.ui.ibaninput

object IbanInputScreenTestTags {
    const val IBAN_INPUT_MAIN = "screen_BankAccountInput"
    const val IBAN = "textfield_IBAN"
    const val MORE_INFO_BTN = "MoreInfo"
    const val CHECK_DATA_BTN = "CheckData"
    const val CANCEL_BTN = "Cancel"
}
