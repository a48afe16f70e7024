/*
 * Centers a composable on its parent horizontally and vertically, as used for the badge row inside
 * its full-width layout.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterInParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            centerTo(parent)
        }
    }
}
