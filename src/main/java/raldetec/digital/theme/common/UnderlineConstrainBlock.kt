/*
 * Places a 2dp-tall underline directly below a referenced layout, spanning its width less 2dp at
 * each end.
 */
package raldetec.digital.theme.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class UnderlineConstrainBlock(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = constrainUnderline(scope)

    private fun constrainUnderline(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.bottom)
            start.linkTo(reference.start, margin = 2.dp)
            end.linkTo(reference.end, margin = 2.dp)
            height = Dimension.value(2.dp)
            // fillToConstraints makes the width span the start and end links, so a 100dp-wide text
            // gets a 96dp line.
            width = Dimension.fillToConstraints
        }
    }
}
