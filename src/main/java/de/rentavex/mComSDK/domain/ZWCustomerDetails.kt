/*
 * Groups a customer's personal, contact and postal address data; only the names and email stay
 * reassignable.
 */
package de.rentavex.mComSDK.domain

class ZWCustomerDetails(
    var firstName: String,
    var lastName: String,
    val dateOfBirth: String,
    var email: String,
    val phoneNumber: String,
    val address: Address,
    val salutation: Salutation = Salutation.NOT_SPECIFIED
) {

    class Address(
        val streetHouseNo: String,
        val locality: String,
        val postalCode: String,
        val countryCode: String
    )

    /**
     * The salutation field defaults to NOT_SPECIFIED when it is omitted.
     */
    enum class Salutation {
        MALE, FEMALE, NOT_SPECIFIED
    }
}
