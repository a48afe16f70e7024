/*
 * Places the subtext under the message, starting after the icon and ending where the message ends,
 * so both lines share a left edge.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SubtextConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(iconRef.end)
        // Ending at messageRef.end rather than the parent keeps the subtext clear of a button
        // beside the message.
        end.linkTo(messageRef.end)
        top.linkTo(messageRef.bottom)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }
}
