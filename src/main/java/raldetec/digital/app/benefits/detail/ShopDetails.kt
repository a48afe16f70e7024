/*
 * Shop name, address, location and coordinates shown alongside a coupon.
 */
package raldetec.digital.app.benefits.detail

data class ShopDetails(
    val name: String,
    val address: String,
    val location: String,
    val latitude: Double,
    val longitude: Double,
)
