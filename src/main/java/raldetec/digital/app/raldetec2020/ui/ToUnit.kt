package raldetec.digital.app.raldetec2020.ui

/**
 * Turns any value into Unit, so that a `when` whose value is used must be exhaustive.
 */
fun Any?.toUnit() = Unit
