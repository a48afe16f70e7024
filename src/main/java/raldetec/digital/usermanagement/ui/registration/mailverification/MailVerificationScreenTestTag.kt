/*
 * Holds the test tag strings that MailVerificationScreen applies to its scaffold and open-mails
 * button.
 */
package raldetec.digital.usermanagement.ui.registration.mailverification

public object MailVerificationScreenTestTag {
    public const val MAIL_VERIFICATION_MAIN: String = "screen_MailVerification"

    public const val OPEN_EMAIL_BTN: String = "OpenEmailApp"
}
