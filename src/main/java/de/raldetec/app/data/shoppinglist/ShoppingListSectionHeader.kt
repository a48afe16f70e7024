/*
 * Pairs a display category id with the name shown for it.
 */
package de.raldetec.app.data.shoppinglist

data class ShoppingListSectionHeader(
    val displayCategoryId: Int,
    val categoryName: String
)
