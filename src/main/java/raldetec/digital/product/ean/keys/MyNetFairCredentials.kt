/*
 * Holds the user and password values that KeysModule reads from native code.
 */
package raldetec.digital.product.ean.keys

data class MyNetFairCredentials(
    val user: String = "",
    val password: String,
)
