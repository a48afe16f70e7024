/*
 * Places a composable directly below the given reference by linking its top edge to the
 * reference's bottom edge.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopBelowRef(private val ref: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            // Only the vertical axis is set here, so horizontal placement needs a separate
            // constraint.
            top.linkTo(ref.bottom)
        }
    }
}
