/*
 * Constraint for the blocked-points text: its top follows the total reference's bottom and its
 * start follows the available reference's end, so it sits beside the available value.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BlockedPointsConstraints(
    private val availableReference: ConstrainedLayoutReference,
    private val totalReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(availableReference.end)
            top.linkTo(totalReference.bottom)
        }
    }
}
