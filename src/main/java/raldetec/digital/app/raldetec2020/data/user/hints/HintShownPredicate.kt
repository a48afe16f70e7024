/*
 * Rx filter that keeps only hint/result pairs whose result has shouldBeShown set.
 */
package raldetec.digital.app.raldetec2020.data.user.hints

import io.reactivex.rxjava3.functions.Predicate

object HintShownPredicate : Predicate<Pair<Hint<*>, HintResult<*>>> {
    override fun test(t: Pair<Hint<*>, HintResult<*>>): Boolean = t.second.shouldBeShown
}
