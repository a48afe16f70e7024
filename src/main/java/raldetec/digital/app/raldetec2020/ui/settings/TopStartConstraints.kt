/*
 * Pins an element to the parent's top start corner, 16 dp below the top and 24 dp in from the
 * start.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object TopStartConstraints : (ConstrainScope) -> Unit {

  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(parent.top, margin = 16.dp)
      start.linkTo(parent.start, margin = 24.dp)
    }
  }
}
