/*
 * Places an item 24dp from the parent's start and, by linking top and bottom to the parent,
 * centres it vertically.
 */
package raldetec.digital.app.loyalty.ui.history

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object IconConstraints : (ConstrainScope) -> Unit {

    override operator fun invoke(constraintScope: ConstrainScope) : Unit = with(constraintScope) {
        start.linkTo(parent.start, margin = 24.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
