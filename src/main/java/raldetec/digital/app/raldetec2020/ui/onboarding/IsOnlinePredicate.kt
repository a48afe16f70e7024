/*
 * Lets only true values through, so a stream passes online states only.
 */
package raldetec.digital.app.raldetec2020.ui.onboarding

import io.reactivex.rxjava3.functions.Predicate

object IsOnlinePredicate : Predicate<Boolean>{

    override fun test(isOnline: Boolean): Boolean {
        return isOnline == true
    }

}
