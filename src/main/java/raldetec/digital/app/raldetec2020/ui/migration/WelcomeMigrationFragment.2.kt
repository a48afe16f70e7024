package raldetec.digital.app.raldetec2020.ui.migration

/**
 * Key string "direction", visible only within this module.
 */
internal const val KEY_DIRECTION = "direction"
