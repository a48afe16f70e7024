/*
 * Constrains the title text's end to the amount reference's start, which is the counterpart to
 * AmountConstraint, so that both texts share one row.
 */
package raldetec.digital.receipts.ui.detail.article

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraint(
    val amount: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = constrainScope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        end.linkTo(amount.start)
    }
}
