/*
 * Puts a composable in the same row as a referenced element, spanning from the parent's start to
 * that element's start.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferenceRowConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(referenceRowConstraint: ConstrainScope) {
        referenceRowConstraint.constrainToReferenceRow(reference)
    }

    private fun ConstrainScope.constrainToReferenceRow(reference: ConstrainedLayoutReference) {
        // Linking both top and bottom to the reference centres this element vertically against it.
        top.linkTo(reference.top)
        bottom.linkTo(reference.bottom)
        start.linkTo(parent.start)
        end.linkTo(reference.start)
        width = Dimension.fillToConstraints
    }
}
