/*
 * Places a composable just below the given reference and aligns it against the parent's end edge.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopEndToRef(private val ref: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(ref.bottom)
            // Start is left unlinked, so the element hugs the end edge instead of centring between
            // both sides.
            end.linkTo(parent.end)
        }
    }
}
