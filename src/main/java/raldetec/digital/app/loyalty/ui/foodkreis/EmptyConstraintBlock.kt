/*
 * Adds no links, so ConstraintLayout places the composable at its default top-start position.
 */
package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.constraintlayout.compose.ConstrainScope

internal object EmptyConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = Unit
}
