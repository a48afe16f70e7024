/*
 * Supplies one shared ConstrainScope block that sets no constraints, so the same instance is
 * passed on every recomposition.
 */
package raldetec.digital.theme.common

import androidx.constraintlayout.compose.ConstrainScope

class NoOpConstrainBlock private constructor() : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = Unit

    companion object {
        val instance: NoOpConstrainBlock = NoOpConstrainBlock()
    }
}
