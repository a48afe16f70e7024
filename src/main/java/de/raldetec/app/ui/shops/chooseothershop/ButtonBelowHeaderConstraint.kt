/*
 * Constraint lambda that places an element 16 dp below the given reference and stretches it
 * between that reference's start and end edges. `fillToConstraints` makes its width match the
 * reference's span. The dialog uses it to stack the keep-shop button under the change-shop button.
 */
package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ButtonBelowHeaderConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(reference.bottom, margin = 16.dp)
            start.linkTo(reference.start)
            end.linkTo(reference.end)
            width = Dimension.fillToConstraints
        }
    }
}
