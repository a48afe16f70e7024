/*
 * Decides whether the shopping-list edit tooltip should appear. Once the tooltip key is in the
 * seen set, the check answers false at once. Otherwise it counts the first emitted list of all
 * items and shows the hint at four or more entries. notifyShown records the key only after the
 * hint was actually displayed, which ends later checks early.
 */
package de.raldetec.app.data.shoppinglist

import android.content.Context

import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.tooltip.TooltipKey

import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.PriorityRank
import raldetec.digital.app.raldetec2020.data.user.hints.Screen

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ShoppingListEditTooltip(
        private val shoppingListDataSource: ShoppingListDataSource,
        private val genussPreferencesDataSource: GenussPreferencesDataSource
) : ShoppingListTutorial {

    override val screens = setOf(Screen.SHOPPINGLIST)

    override fun notifyShown(shown: Boolean) {
        // A false argument leaves the key unrecorded, so the check runs again next time.
        if (shown) genussPreferencesDataSource.addSeenTooltip(tooltipKey)
    }

    override fun shouldBeShownRightNow(context: Context): Single<HintResult<Unit>> =
            genussPreferencesDataSource.seenTooltips.contains(tooltipKey).let { seen ->
                if (seen) Single.just(HintResult(false))
                else {
                    // firstElement().toSingle() fails if the stream completes without emitting;
                    // onErrorReturnItem turns that or any read error into 0, which hides the hint.
                    shoppingListDataSource.getAllItems()
                            .firstElement()
                            .toSingle()
                            .map(CountItems)
                            .onErrorReturnItem(0)
                            .map(HintMapper)
                }
            }

    /**
     * Stateless singletons used as RxJava mapping functions in the chain above.
     */
    object CountItems : Function<List<ShoppingListItem>, Int> {
        override fun apply(shoppingListItems: List<ShoppingListItem>): Int = shoppingListItems.count()
    }

    object HintMapper : Function<Int, HintResult<Unit>> {
        override fun apply(shoppingListSize: Int): HintResult<Unit> {
            // The threshold is inclusive, so three items give false and four give true.
            return HintResult(shoppingListSize >= REQUIRED_SHOPPING_LIST_SIZE)
        }

    }

    override val priorityValue = PriorityRank.PRIORITY_SHOPPINGLIST_EDIT

    /**
     * HintMapper compares against the companion constant, not this property; both are 4, so
     * changing one leaves the other unchanged.
     */
    override val requiredShoppingListSize = 4

    companion object {
        private val tooltipKey = TooltipKey.SHOPPINGLIST_EDIT
        const val REQUIRED_SHOPPING_LIST_SIZE = 4
    }
}
