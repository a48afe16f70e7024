/*
 * Supplies a reusable constraint block, reached through a shared instance, that links a
 * composable's start and end to the parent's start and end, which centres it horizontally.
 */
package raldetec.digital.app.offers.ui

import androidx.constraintlayout.compose.ConstrainScope

 class HorizontalEdgesConstraints : (ConstrainScope) -> Unit {
		companion object
    {
		val instance: HorizontalEdgesConstraints = HorizontalEdgesConstraints()
    }
   fun applyConstraints ( constrainAs: ConstrainScope): Unit {
     constrainAs.start.linkTo(constrainAs.parent.start)
     constrainAs.end.linkTo(constrainAs.parent.end)
   } 
   override fun invoke( scope: ConstrainScope):Unit {
        return applyConstraints(scope)
   } 
}
