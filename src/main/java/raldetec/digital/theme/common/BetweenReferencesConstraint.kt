/*
 * Centers an element vertically on a text reference and places it just after an underline
 * reference, as a ConstraintLayout constrain block.
 */
package raldetec.digital.theme.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BetweenReferencesConstraint(
    private val textReference: ConstrainedLayoutReference,
    private val underlineReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.constrainBetweenReferences()
    }

    private fun ConstrainScope.constrainBetweenReferences() {
        top.linkTo(textReference.top)
        bottom.linkTo(textReference.bottom)
        // The gap is measured from the underline's end, so the item moves with the underline's
        // length.
        start.linkTo(underlineReference.end, margin = 6.dp)
        end.linkTo(parent.end)
    }
}
