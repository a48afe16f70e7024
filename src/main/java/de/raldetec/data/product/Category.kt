/*
 * A product category with a display name and a sort position.
 */
package de.raldetec.data.product

data class Category(
    val name: String,
    val sortOrder: Int,
)
