/*
 * Places an item 24dp from the parent's end and 16dp from its top and bottom, centred between
 * them, at its own wrap-content width.
 */
package raldetec.digital.app.loyalty.ui.history

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object PointsConstraints : (ConstrainScope) -> Unit {

    override operator fun invoke(constraintScope: ConstrainScope) : Unit = with(constraintScope) {
        end.linkTo(parent.end, margin = 24.dp)
        top.linkTo(parent.top, margin = 16.dp)
        bottom.linkTo(parent.bottom, margin = 16.dp)
        width = Dimension.wrapContent
    }
}
