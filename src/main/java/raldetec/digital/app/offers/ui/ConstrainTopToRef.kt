/*
 * Links a composable's top edge to the bottom of the given reference, stacking it beneath that
 * element.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToRef(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            // The top meets the bottom of ref, not its top, so the element begins where ref ends.
            top.linkTo(ref.bottom)
        }
    }
}
