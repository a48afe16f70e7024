/*
 * Pins an element to the parent's lower start corner, with 24 dp margins from the start and bottom
 * edges.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object StartBottomConstraints : (ConstrainScope) -> Unit {

  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start, margin = 24.dp)
      bottom.linkTo(parent.bottom, margin = 24.dp)
    }
  }
}
