/*
 * Keeps a set of registered hints and picks the one to show on a screen: userHintFor checks each
 * hint listed for that screen, pairs it with its result, drops those not to be shown, sorts
 * ascending by priorityValue and emits the last pair, or completes empty if none qualify.
 */
package raldetec.digital.app.raldetec2020.data.user.hints

import android.content.Context
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.toFlowable

@Suppress("UNCHECKED_CAST")
class HintsFactory(private val context: Context) : HintsMapper {

    private val hints: MutableSet<Hint<*>> = mutableSetOf()

    override fun registerHint(hint: Hint<*>) {
        hints.add(hint)
    }

    override fun userHintFor(screen: Screen): Maybe<Pair<Hint<*>, HintResult<*>>> {
        return hints.filter { it.screens.contains(screen) }
                .toFlowable()
                .flatMap { hint ->

                    hint.shouldBeShownRightNow(context)
                            .toFlowable()
                            .map(HintPairMapper(hint))

                }
                .filter(HintShownPredicate)
                .sorted { pair1, pair2 -> compareByPriority(pair1, pair2) }
                .lastElement()
    }

    companion object {
        private fun compareByPriority(pair1: Pair<Hint<*>, HintResult<*>>, pair2: Pair<Hint<*>, HintResult<*>>) = pair1.first.priorityValue.compareTo(pair2.first.priorityValue)
    }


}
