package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.constraintlayout.compose.ConstrainScope

/** Leaves the constrained element without any constraints. */
object ConstrainNoOp : ((ConstrainScope) -> Unit) {
    /**
     * The body is left empty on purpose; as an object, every caller shares one instance.
     */
    override fun invoke(constrainScope: ConstrainScope) {
    }
}
