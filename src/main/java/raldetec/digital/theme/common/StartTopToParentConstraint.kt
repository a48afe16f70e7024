/*
 * Pins an element's start and top edges to its parent, as one shared constrain block for
 * ConstraintLayout.
 */
package raldetec.digital.theme.common

import androidx.constraintlayout.compose.ConstrainScope

object StartTopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainToParentStartTop()
    }

    private fun ConstrainScope.constrainToParentStartTop() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}
