/*
 * Aligns a composable with the parent's start edge and lines its bottom edge up with the bottom of
 * the given reference.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The reference is held so the same instance can be applied to any scope that knows it.
 */
class ConstrainStartBottomToRef(private val ref: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // This is bottom-to-bottom rather than top-to-bottom, so both elements end on one
            // shared edge instead of stacking.
            bottom.linkTo(ref.bottom)
        }
    }
}
