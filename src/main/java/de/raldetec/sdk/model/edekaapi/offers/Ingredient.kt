/*
 * Carries one ingredient name, which stays null when absent.
 */
package de.raldetec.sdk.model.edekaapi.offers

data class Ingredient(
    val name: String? = null
)
