/*
 * Reusable constraint block that pins a composable to its parent's top-start corner with no
 * margin.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
