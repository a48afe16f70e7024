package de.raldetec.app.data.shoppinglist

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * This item is used to display typeahead entries in the shopping list -> add bar
 */
@Entity
data class ShoppingListTypeAheadItem(
    @Id var id: Long = 0,
    @Index var name: String = "",
    var categoryId: Int = -1
)
