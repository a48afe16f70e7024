/*
 * Login payload whose fields Gson writes under short JSON keys; the constructor defaults version
 * to 1.
 */
package raldetec.digital.usermanagement.data

import com.google.gson.annotations.SerializedName

data class SmartShoppingLoginContent(
    @SerializedName("v")
    val version: Int = 1,
    val token: String,
    @SerializedName("cId")
    val customerId: String,
    @SerializedName("lang")
    val languageTag: String
)
