/*
 * Function object that pins the constrained element's bottom edge to its parent's bottom, kept as
 * a stateless singleton.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomToParentBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
        }
    }
}
