/*
 * Contract for registering hints and finding the one to show per screen.
 */
package raldetec.digital.app.raldetec2020.data.user.hints

import io.reactivex.rxjava3.core.Maybe

interface HintsMapper {

    fun registerHint(hint: Hint<*>)

    fun userHintFor(screen: Screen): Maybe<Pair<Hint<*>, HintResult<*>>>
}
