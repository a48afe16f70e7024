/*
 * String constants for a default unit, a line break and a space.
 */
package de.raldetec.app.data.shoppinglist

@Suppress("ClassName")
object Constants {
    const val defaultUnit = "x"
    const val BREAK = "\n"

    const val SPACE = " "
}
