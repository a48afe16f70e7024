package de.raldetec.app.data.shoppinglist

/**
 * This item is used to display typeahead entries in the shopping list -> add bar
 */
data class ShoppingListSearchItem(
    var name: String,
    var categoryId: Int
)
