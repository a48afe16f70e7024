/*
 * Anchors an element to the parent's end edge and centres it vertically between the parent's top
 * and bottom.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.constraintlayout.compose.ConstrainScope

object ButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
