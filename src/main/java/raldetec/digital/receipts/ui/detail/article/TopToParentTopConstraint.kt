package raldetec.digital.receipts.ui.detail.article

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the top side of the reference to the parent's top side
 */
object TopToParentTopConstraint : (ConstrainScope) -> Unit {
    /**
     * Links only the top edge. Horizontal placement needs another constraint.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
    }
}
