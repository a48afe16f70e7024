/*
 * Places a composable across the parent's width, 24 dp below a referenced element, as a constraint
 * block passed to constrainAs.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowReferenceConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(belowReferenceConstraint: ConstrainScope) {
        belowReferenceConstraint.constrainBelowReference(reference)
    }

    private fun ConstrainScope.constrainBelowReference(reference: ConstrainedLayoutReference) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(reference.bottom, 24.dp)
        // Width follows the start and end links, so text wraps inside the parent rather than
        // sizing to its content.
        width = Dimension.fillToConstraints
    }
}
