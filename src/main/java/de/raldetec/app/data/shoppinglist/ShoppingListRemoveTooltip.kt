/*
 * Decides whether the remove tooltip should appear on the shopping list screen. It is offered only
 * while its tooltip key is missing from the seen set and the list holds at least two items.
 * shouldBeShownRightNow takes the first emission of the item stream, maps it to a size and then to
 * a HintResult. notifyShown records the key as seen, so later checks skip the list entirely.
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

class ShoppingListRemoveTooltip(
    private val shoppingListDataSource: ShoppingListDataSource,
    private val genussPreferencesDataSource: GenussPreferencesDataSource
) : ShoppingListTutorial {

    companion object {
        const val REQUIRED_SHOPPING_LIST_SIZE = 2
        private val tooltipKey = TooltipKey.SHOPPINGLIST_REMOVE
    }

    override val priorityValue: Int = PriorityRank.PRIORITY_SHOPPINGLIST_REMOVE
    override val screens: Set<Screen> = setOf(Screen.SHOPPINGLIST)
    override val requiredShoppingListSize = REQUIRED_SHOPPING_LIST_SIZE

    /**
     * Only a shown tooltip is recorded, so notifyShown(false) leaves it eligible for later checks.
     */
    override fun notifyShown(shown: Boolean) {
        if (shown) {
            genussPreferencesDataSource.addSeenTooltip(tooltipKey)
        }
    }

    /**
     * An error, or a stream that ends without an item, becomes size 0 and so HintResult(false).
     * For example, one item gives 1 >= 2, which is false, and three items give true.
     */
    override fun shouldBeShownRightNow(context: Context): Single<HintResult<Unit>> {
        /*
         * Only check for shopping list size of users who have not yet seen this tooltip
         */
        return if (!genussPreferencesDataSource.seenTooltips.contains(tooltipKey)) {
            shoppingListDataSource.getAllItems().firstElement()
                .toSingle()
                .map(ListSizeMapper.instance)
                .onErrorReturnItem(0)
                .map(HintResultMapper.instance)
        } else {
            Single.just(HintResult(false))
        }
    }

    /**
     * Stateless mappers are kept as shared instances, so each check reuses the same object.
     */
    private class ListSizeMapper : Function<List<*>, Int> {
        override fun apply(shoppingListItems: List<*>): Int = shoppingListItems.size

        companion object {
            val instance = ListSizeMapper()
        }
    }

    private class HintResultMapper : Function<Int, HintResult<Unit>> {
        override fun apply(shoppingListSize: Int): HintResult<Unit> =
            HintResult(shoppingListSize >= REQUIRED_SHOPPING_LIST_SIZE)

        companion object {
            val instance = HintResultMapper()
        }
    }

}
