/*
 * Anchors an element to the parent's start edge and centres it vertically within the parent.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.constraintlayout.compose.ConstrainScope

object IconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
