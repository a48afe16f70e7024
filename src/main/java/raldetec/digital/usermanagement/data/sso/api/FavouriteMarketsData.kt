/*
 * Holds one favourite market; an Int zipCode drops any leading zeros.
 */
package raldetec.digital.usermanagement.data.sso.api

data class FavouriteMarketsData(
    val city: String,
    val id: Int,
    val logoImageUrl: String,
    val name: String,
    val status: String,
    val street: String,
    val zipCode: Int
)
