/*
 * Models the customer profile returned by getMe. Status, id, email and names are required, while
 * address and personal fields are optional. Gender and Status each carry a short code that the
 * matching deserializers compare against the JSON string.
 */
package raldetec.digital.usermanagement.data.sso.api

data class CustomerServiceMe(
    val accountStatus: Status,
    val birth: String? = null,
    val city: String? = null,
    val country: String? = null,
    val customerId: String,
    val email: String,
    val favouriteMarketsData: List<FavouriteMarketsData> = mutableListOf(),
    val firstName: String,
    val gender: Gender? = null,
    val lastName: String,
    val linkedSources: List<String> = mutableListOf(),
    val region: String? = null,
    val street: String? = null,
    val streetNo: String? = null,
    val tenant: String? = null,
    val title: String? = null,
    val zip: Int? = null,
) {
    /**
     * Codes M, F and N are unique, so at most one constant matches a given code.
     */
    enum class Gender(val value: String) {
        MALE("M"),
        FEMALE("F"),
        NEUTRAL("N")
    }

    /**
     * Codes a, d and h are lowercase, and matching them is case-sensitive.
     */
    enum class Status(val value: String) {
        ACTIVE("a"),
        DELETED("d"),
        HIDDEN("h")
    }

    companion object {
        /**
         * Source name that can be compared with entries in linkedSources.
         */
        const val LINKED_SOURCE_NEWSLETTER: String = "NEWSLETTER"
    }
}
