package de.raldetec.app.data.shoppinglist

/**
 * The section of the shopping list an item is in. Stored by ordinal (see
 * [ShoppingListSectionConverter]).
 */
enum class ShoppingListSection {
    OPEN_PRODUCTS,
    DONE_PRODUCTS
}
