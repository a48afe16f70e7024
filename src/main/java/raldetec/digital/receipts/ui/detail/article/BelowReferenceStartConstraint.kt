/*
 * Constraint function that places an element directly under the reference's bottom edge and pins
 * its start to the parent's start.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceStartConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(reference.bottom)
        start.linkTo(parent.start)
    }
}
