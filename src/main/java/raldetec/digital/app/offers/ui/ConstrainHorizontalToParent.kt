/*
 * Centres a composable horizontally by linking both its start and end edges to the parent's
 * matching edges.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainHorizontalToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }

    fun constrain(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // With both sides linked and no bias set, the element sits midway between them.
            end.linkTo(parent.end)
        }
    }
}
