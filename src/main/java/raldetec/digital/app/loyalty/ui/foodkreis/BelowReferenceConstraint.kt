/*
 * Places a composable directly under a given reference by linking its top edge to that reference's
 * bottom; horizontal position is left unconstrained.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowReferenceConstraint(val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(reference.bottom)
        }
    }
}
