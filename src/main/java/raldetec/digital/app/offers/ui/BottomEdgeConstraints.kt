/*
 * Supplies a reusable constraint block, reached through a shared instance, that pins a
 * composable's bottom edge to the bottom edge of its parent.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope

 class BottomEdgeConstraints : (ConstrainScope) -> Unit {
		companion object
    {
		val instance: BottomEdgeConstraints = BottomEdgeConstraints()
    }
   fun applyConstraints ( constrainAs: ConstrainScope): Unit {
     constrainAs.bottom.linkTo(constrainAs.parent.bottom)
   } 
   override fun invoke( scope: ConstrainScope):Unit {
        return applyConstraints(scope)
   } 
}
