/*
 * Describes a shop linked to a customer; only type, gln and application have no defaults, so they
 * must be given on construction.
 */
package raldetec.digital.usermanagement.data.sso.api

data class CustomerShop(
    val id: String? = null,
    val type: Type,
    val gln: String,
    val marketId: Int? = null,
    val application: Application,
    val name: String? = null,
    val zipCode: String? = null
) {
    enum class Type(val value: String) { AppMarket("appMarket") }

    enum class Application(val value: String) {
        RaldetecApp("raldetecApp"),
        TrinkgutApp("trinkgutApp")
    }
}
