/*
 * Constraint block that places an element's top 16 dp below the bottom of the given column,
 * linking only that edge.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DividerConstraints(
    private val columnRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(columnRef.bottom, margin = 16.dp)
    }
}
