/*
 * ObjectBox property converter that stores a list of ints as one comma-separated string and parses
 * it back.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.converter.PropertyConverter

class IntListConverter : PropertyConverter<List<Int>, String> {

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String {
        if (entityProperty.isNullOrEmpty()) {
            return ""
        } else {
            val s = StringBuilder()
            for (i in entityProperty) {
                s.append(i).append(",")
            }
            // Drops the trailing comma, so [1, 2, 3] is stored as "1,2,3".
            s.deleteCharAt(s.length - 1)
            return s.toString()
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Int> {
        if (databaseValue == null) {
            return emptyList()
        }
        // Any unparsable part makes the whole result empty rather than partial; for example,
        // "1,x,3" reads back as an empty list.
        return try {
            databaseValue.split(",").map {
                it.toInt()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

}
