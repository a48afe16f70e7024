package de.raldetec.data.preferences.tooltip

/**
 * Tooltips that are shown once; the ids are what the preferences store.
 */
enum class TooltipKey(val id: Int) {
    OVERVIEW_BENEFITS(1),
    OVERVIEW_CHECKOUT(2),
    SHOPPINGLIST_EDIT(3),
    SHOPPINGLIST_REMOVE(4)
}
