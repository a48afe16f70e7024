/*
 * Builds a constraint block that links all four edges of a composable to its parent and fixes its
 * width and height to the given Dp values. The element is therefore centred in the parent at an
 * exact size. Calling the instance delegates to applyConstraints.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ImageSizeConstraints( private val width: Dp,  private val height: Dp) : (ConstrainScope) -> Unit {
   fun applyConstraints ( constrainAs: ConstrainScope): Unit {
     constrainAs.start.linkTo(constrainAs.parent.start)
     constrainAs.end.linkTo(constrainAs.parent.end)
     constrainAs.top.linkTo(constrainAs.parent.top)
     constrainAs.bottom.linkTo(constrainAs.parent.bottom)
     constrainAs.width = Dimension.value(width)
     constrainAs.height = Dimension.value(height)
   } 
   override fun invoke( scope: ConstrainScope):Unit {
        return applyConstraints(scope)
   } 
}
