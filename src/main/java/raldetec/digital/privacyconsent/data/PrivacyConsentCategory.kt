/*
 * Holds one consent category's id, consent state, required flag and string resource ids.
 */
package raldetec.digital.privacyconsent.data

data class PrivacyConsentCategory(
    val id: Int,
    val allowed: Boolean,
    val needed: Boolean = false,
    val title: Int,
    val description: Int
)
