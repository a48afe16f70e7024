/*
 * Stacks a composable beneath the given reference by linking its top edge to that reference's
 * bottom edge.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToRefAlt(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            // This is the same link that ConstrainTopToRef and ConstrainTopBelowRef make, so the
            // three give identical placement.
            top.linkTo(ref.bottom)
        }
    }
}
