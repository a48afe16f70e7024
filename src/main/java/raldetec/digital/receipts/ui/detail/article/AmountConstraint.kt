/*
 * Constrains the amount text to run from the title reference's end to the parent's end; an
 * instance is passed to constrainAs as the constraint lambda.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AmountConstraint(
    val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = constrainScope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        start.linkTo(title.end)
        end.linkTo(parent.end)
    }
}
