/*
 * Stateless constraint that fixes the pointee image at 160dp tall and pins it to the parent's
 * top-end corner; no width is set here.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object PointeeImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            height = Dimension.value(160.dp)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
