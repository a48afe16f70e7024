/*
 * Stateless constraint that pins the logo to the parent's top-start corner, the anchor for the
 * label and total.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.constraintlayout.compose.ConstrainScope

object HeaderLogoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
