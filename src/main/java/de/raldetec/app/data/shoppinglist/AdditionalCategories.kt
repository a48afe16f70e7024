/*
 * Holds two integer category constants, 999 and 998, named for done items and coupons.
 */
package de.raldetec.app.data.shoppinglist

object AdditionalCategories {
    const val markedAsDone: Int = 999
    const val couponsCategory: Int = 998
}
