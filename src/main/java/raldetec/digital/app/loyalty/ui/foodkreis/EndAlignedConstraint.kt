/*
 * Pins a composable to the parent's end edge and lines its bottom up with a reference's bottom, as
 * used for the gauge's max label.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndAlignedConstraint(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end)
            bottom.linkTo(reference.bottom)
        }
    }
}
