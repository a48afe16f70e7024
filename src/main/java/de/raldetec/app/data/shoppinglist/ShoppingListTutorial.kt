package de.raldetec.app.data.shoppinglist

import raldetec.digital.app.raldetec2020.data.user.hints.Hint

/**
 * Implementations display tutorials when the shopping list size reached a certain number
 */
interface ShoppingListTutorial : Hint<Unit> {
    /**
     * Minimum item count before the tutorial may show. The remove tooltip uses 2.
     */
    val requiredShoppingListSize: Int
}
