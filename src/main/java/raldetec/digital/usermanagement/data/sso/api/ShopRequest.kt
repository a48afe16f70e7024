/*
 * Holds shop fields as plain strings; type defaults to appMarket, and the nested enum lists the
 * application strings.
 */
package raldetec.digital.usermanagement.data.sso.api

data class ShopRequest(
    val type: String = "appMarket",
    val gln: String,
    val application: String
) {
    enum class Application(val value: String) {
        RaldetecApp("raldetecApp"),
        TrinkgutApp("trinkgutApp")
    }
}
