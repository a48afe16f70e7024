/*
 * Pins a composable to the parent's bottom edge, centred horizontally by linking both start and
 * end to the parent.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

import androidx.constraintlayout.compose.ConstrainScope

class BottomCenterConstraint : (ConstrainScope) -> Unit {

    override fun invoke(bottomCenterConstraint: ConstrainScope) {
        bottomCenterConstraint.constrainToParentBottomCenter()
    }

    private fun ConstrainScope.constrainToParentBottomCenter() {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }

    /**
     * One shared stateless instance, so callers pass the same constraint object on each
     * recomposition.
     */
    companion object {
        val bottomCenterConstraint = BottomCenterConstraint()
    }
}
