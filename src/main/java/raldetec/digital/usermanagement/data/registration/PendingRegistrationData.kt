/*
 * Pairs an email with its optional verification token while a registration is pending.
 */
package raldetec.digital.usermanagement.data.registration

data class PendingRegistrationData(
    val verificationToken: String?, val email: String
)
