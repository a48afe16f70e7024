/*
 * Places an element as a 2 dp rule directly beneath a referenced layout element, matching that
 * element's horizontal extent.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DividerConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(reference.bottom)
        constrainScope.start.linkTo(reference.start)
        constrainScope.end.linkTo(reference.end)
        constrainScope.height = Dimension.value(2.dp)
        // Width comes from the start and end links, so the rule is exactly as wide as the
        // reference.
        constrainScope.width = Dimension.fillToConstraints
    }
}
