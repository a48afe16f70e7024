/*
 * Read access to categories keyed by numeric id, plus reverse lookup by name.
 */
package de.raldetec.data.product

interface CategoryMappingDataSource {
    val categoryMapping: Map<Int, Category>
    fun getCategoryIdByName(categoryName: String): Int?
}
