/*
 * Fixed category id 11 and sort order 14 for a fallback category.
 */
package de.raldetec.app.data.shoppinglist

object FallBackCategory {
    const val categoryId = 11
    const val sortOrder = 14
}
