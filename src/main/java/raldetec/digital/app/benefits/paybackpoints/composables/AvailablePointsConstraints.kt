/*
 * Constraint for the available-points text: pins its start to the parent and its top to the bottom
 * of the given total reference, so it sits directly under the total.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AvailablePointsConstraints(private val totalReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(totalReference.bottom)
        }
    }
}
