/*
 * Positions an element centered horizontally in its parent and vertically on the center line of
 * the given reference.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CenterConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      centerHorizontallyTo(parent)
      centerVerticallyTo(reference)
    }
  }
}
