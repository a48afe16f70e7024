/*
 * Constraint for the total value: its start is the parent's start and its top follows the logo's
 * bottom, putting it on the row beneath.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TotalPointsConstraints(private val logoReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(logoReference.bottom)
        }
    }

}
