/*
 * Constraint function that aligns an element's top with the reference's top and pins its end to
 * the parent's end.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceEndConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        top.linkTo(reference.top)
        end.linkTo(parent.end)
    }
}
