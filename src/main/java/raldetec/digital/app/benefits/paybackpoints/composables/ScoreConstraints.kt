/*
 * Constraint for the score label: centerVerticallyTo links its top and bottom to the logo's,
 * centring it on the logo, and its start follows the logo's end.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ScoreConstraints(private val logoReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            centerVerticallyTo(logoReference)
            start.linkTo(logoReference.end)
        }
    }

}
