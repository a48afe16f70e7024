/*
 * Pins a composable's bottom edge to its parent's bottom edge, for use as a ConstrainScope block.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainBottomToParent : (ConstrainScope) -> Unit {
    /**
     * Forwards to constrain so the object can be passed as a plain function value.
     */
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom)
        }
    }
}
