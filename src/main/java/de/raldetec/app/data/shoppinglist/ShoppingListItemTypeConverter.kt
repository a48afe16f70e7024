/*
 * Stores ShoppingListItemType as its enum ordinal, so reordering the enum constants changes what
 * existing stored rows read back as.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.converter.PropertyConverter

class ShoppingListItemTypeConverter : PropertyConverter<ShoppingListItemType?, Int?> {
    override fun convertToDatabaseValue(entityProperty: ShoppingListItemType?): Int? {
        return entityProperty?.ordinal
    }

    /**
     * Null stays null, and an unmatched ordinal such as 42 falls back to GENERIC_ITEM.
     */
    override fun convertToEntityProperty(databaseValue: Int?): ShoppingListItemType? {
        val type = ShoppingListItemType.values().filter { it.ordinal == databaseValue }
        return if (databaseValue == null) null else type.firstOrNull() ?: ShoppingListItemType.GENERIC_ITEM
    }
}
