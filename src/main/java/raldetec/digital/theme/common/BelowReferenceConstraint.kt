/*
 * Places a fixed-height bar under a layout reference, shifted down by a margin, as a reusable
 * ConstraintLayout constrain block.
 */
package raldetec.digital.theme.common

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
    private val underlineOffset: Dp,
    private val underlineHeight: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainBelowReference()
    }

    private fun ConstrainScope.constrainBelowReference() {
        top.linkTo(reference.bottom, margin = underlineOffset)
        start.linkTo(parent.start)
        end.linkTo(reference.end)
        height = Dimension.value(underlineHeight)
        // Width spans the gap between the two horizontal links, so the bar grows and shrinks with
        // the reference's end edge.
        width = Dimension.fillToConstraints
    }
}
