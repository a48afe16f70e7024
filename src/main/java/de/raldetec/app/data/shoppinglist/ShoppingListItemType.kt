package de.raldetec.app.data.shoppinglist

/**
 * What a shopping list item is: a free-text or scanned product, an offer or a coupon. Stored by
 * ordinal (see [ShoppingListItemTypeConverter]), so new types go at the end.
 */
enum class ShoppingListItemType {
    GENERIC_ITEM,
    OFFER,
    COUPON
}
