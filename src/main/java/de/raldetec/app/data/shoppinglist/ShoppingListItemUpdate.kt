/*
 * Carries a partial edit of one item, matched by uniqueId; null fields stay unchanged.
 */
package de.raldetec.app.data.shoppinglist

data class ShoppingListItemUpdate(
    var uniqueId: String,
    var updatedQuantity: Double? = null,
    var updatedUnit: String? = null,
    var updatedName: String? = null,
    var updateSection: ShoppingListSection? = null
)
