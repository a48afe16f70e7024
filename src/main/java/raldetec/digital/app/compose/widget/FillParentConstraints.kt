/*
 * Pins an element to the parent's start and centres it vertically between the parent's top and
 * bottom, leaving its end edge unlinked.
 */
package raldetec.digital.app.compose.widget

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
}
