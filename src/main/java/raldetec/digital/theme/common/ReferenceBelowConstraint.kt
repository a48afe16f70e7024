/*
 * Places a composable a fixed gap below a reference with a fixed height, stretched from the
 * parent's start to the reference's end. Its method has the shape a constrainAs block expects.
 */
package raldetec.digital.theme.common

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferenceBelowConstraint(
    private val reference: ConstrainedLayoutReference,
    private val offset: Dp,
    private val height: Dp
) {
    fun constrainBelowReference(constrainScope: ConstrainScope) {
        // Constrain the top of the view below the bottom of reference.
        constrainScope.top.linkTo(reference.bottom, margin = offset)

        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(reference.end)

        constrainScope.height = Dimension.value(height)
        // The width fills the span between the parent's start and the reference's end instead of
        // following the composable's own content size.
        constrainScope.width = Dimension.fillToConstraints
    }
}
