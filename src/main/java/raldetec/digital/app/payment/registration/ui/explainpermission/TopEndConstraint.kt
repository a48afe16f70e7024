/*
 * Pins a composable to the top-end corner of its parent, with no width or height rule, so it keeps
 * its own size.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

import androidx.constraintlayout.compose.ConstrainScope

class TopEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(topEndConstraint: ConstrainScope) {
        topEndConstraint.linkTopEndToParent()
    }

    private fun ConstrainScope.linkTopEndToParent() {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }

    companion object {
        val topEndConstraint = TopEndConstraint()
    }
}
