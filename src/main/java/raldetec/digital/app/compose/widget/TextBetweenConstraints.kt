/*
 * Constraint block for the middle text column: it starts 16 dp after the icon's end, ends at the
 * switch's start and is centred vertically in the parent.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TextBetweenConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val switchRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(iconRef.end, margin = 16.dp)
        top.linkTo(parent.top)
        end.linkTo(switchRef.start)
        bottom.linkTo(parent.bottom)
        // The width fills exactly that span, so long text wraps or ellipsizes inside the gap and
        // does not run under the switch.
        width = Dimension.fillToConstraints
    }
}
