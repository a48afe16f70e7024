/*
 * Places the message between the icon and either the button or the parent's end. Vertically it
 * sits between the parent's top and either the subtext or the parent's bottom.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MessageConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val hasButton: Boolean,
    private val buttonRef: ConstrainedLayoutReference,
    private val hasSubtext: Boolean,
    private val subtextRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(iconRef.end)
        // With hasButton false, buttonRef is unused, because no button is composed to resolve it
        // against.
        end.linkTo(if (hasButton) buttonRef.start else parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(if (hasSubtext) subtextRef.top else parent.bottom)
        // fillToConstraints makes the text take exactly the width between its start and end
        // anchors, so long messages wrap instead of overlapping the button.
        width = Dimension.fillToConstraints
    }
}
