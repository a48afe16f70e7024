/*
 * Adds no links, so the constrained composable keeps ConstraintLayout's default top-start
 * placement.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.constraintlayout.compose.ConstrainScope

internal object NoOpConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = Unit
}
