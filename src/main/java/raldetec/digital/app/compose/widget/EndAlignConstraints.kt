/*
 * Shared constraint block that pins an element 32 dp in from the parent's end and centres it
 * vertically between the parent's top and bottom.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object EndAlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        end.linkTo(parent.end, margin = 32.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }

}
