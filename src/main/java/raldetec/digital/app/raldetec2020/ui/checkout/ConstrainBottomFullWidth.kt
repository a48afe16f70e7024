/*
 * Reusable constraint block that pins a composable to its ConstraintLayout parent's bottom, at
 * full width minus 32 dp on each side.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainBottomFullWidth : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        bottom.linkTo(parent.bottom)

        start.linkTo(parent.start, margin = 32.dp)
        end.linkTo(parent.end, margin = 32.dp)
        // Height is left unset, so the composable keeps the height of its content.
        width = Dimension.fillToConstraints
    }
}
