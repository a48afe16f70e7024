package de.raldetec.util

/**
 * The brands the app is built for; value is the brand's flavor name.
 */
enum class Flavor(val value: String) {
    RALDETEC("raldetec"),
    PSA("psa"),
    SCANBOX("scanbox"),
    TRINKGUT("trinkgut")
}
