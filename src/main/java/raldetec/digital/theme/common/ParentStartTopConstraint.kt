/*
 * Pins a composable's start and top edges to its parent's start and top, with no margins.
 */
package raldetec.digital.theme.common

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartTopConstraint {
    fun constrainParentStartTop(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
