/*
 * Rx mapping function that pairs each HintResult with the hint that produced it.
 */
package raldetec.digital.app.raldetec2020.data.user.hints

import io.reactivex.rxjava3.functions.Function

class HintPairMapper(private val hint: Hint<*>) : Function<HintResult<*>, Pair<Hint<*>, HintResult<*>>> {
    override fun apply(t: HintResult<*>): Pair<Hint<*>, HintResult<*>> = Pair(hint, t)

}
