/*
 * Stores a section as its enum ordinal and maps it back. Null stays null both ways, and an ordinal
 * with no matching constant reads back as OPEN_PRODUCTS.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.converter.PropertyConverter

class ShoppingListSectionConverter : PropertyConverter<ShoppingListSection, Int> {
    override fun convertToDatabaseValue(entityProperty: ShoppingListSection?): Int? =
        entityProperty?.ordinal

    override fun convertToEntityProperty(databaseValue: Int?): ShoppingListSection? {
        return if (databaseValue == null) null
        else {

            ShoppingListSection.values()
                .filter { it.ordinal == databaseValue }
                .firstOrNull() ?: ShoppingListSection.OPEN_PRODUCTS
        }
    }
}
