/*
 * Collects registration form input in mutable nullable fields and turns it into the SDK's
 * RegistrationData only once every required field is filled.
 */
package raldetec.digital.usermanagement.data.registration

import de.raldetec.sdk.RegistrationData
import de.raldetec.sdk.Salutation

data class UserRegistrationData(
    var email: String? = null,
    var lastName: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var salutation: Salutation? = null
) {
    /**
     * Returns null if any of the five fields is null. Names and email are trimmed, the password is
     * passed unchanged and birthday is always null.
     */
    fun toRegistrationDataDto(): RegistrationData? {
        return if (email != null && lastName != null && password != null && firstName != null && salutation != null) {
            RegistrationData(
                salutation = salutation!!,
                firstName = firstName!!.trim(),
                lastName = lastName!!.trim(),
                birthday = null,
                email = email!!.trim(),
                password = password!!
            )
        } else {
            null
        }
    }

    companion object {
        /**
         * Every field is set, so toRegistrationDataDto on this instance never returns null.
         */
        val debugUser: UserRegistrationData = UserRegistrationData(
            email = "qa.tester@example.com",
            lastName = "Muster",
            password = "<debug-user-password>",
            firstName = "Erika",
            salutation = Salutation.MADAM
        )
    }
}
