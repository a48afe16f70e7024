/*
 * Stateless singleton constraint that centers the element horizontally in its parent, with no
 * vertical link.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterHorizontallyConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            centerHorizontallyTo(parent)
        }
    }
}
