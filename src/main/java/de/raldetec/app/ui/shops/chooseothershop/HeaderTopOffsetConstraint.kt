package de.raldetec.app.ui.shops.chooseothershop

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Lets the badge overlap the top edge of the referenced layout slightly.
internal class HeaderTopOffsetConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The negative margin lifts the badge's top 2dp above the reference's top edge.
            top.linkTo(reference.top, margin = (-2).dp)
        }
    }
}
