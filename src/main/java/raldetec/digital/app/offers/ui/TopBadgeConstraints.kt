/*
 * Anchors a composable's start and top edges to those of a referenced element, so its top-left
 * corner sits on that element's top-left corner. Calling the instance delegates to
 * applyConstraints.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBadgeConstraints( private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
   fun applyConstraints ( constrainAs: ConstrainScope): Unit {
     constrainAs.start.linkTo(reference.start)
     constrainAs.top.linkTo(reference.top)
   } 
   override fun invoke( scope: ConstrainScope):Unit {
        return applyConstraints(scope)
   } 
}
