/*
 * Fetches the user hint for the shopping list screen and decides whether and how the view shows
 * it. A fetched hint goes through onHintFetched, which either starts a tooltip or shows the
 * choose-other-shop dialog, and each marks the hint as shown. Every subscription is added to the
 * passed CompositeDisposable, whose owner must clear it to end pending work, and errors are only
 * logged.
 */
package raldetec.digital.app.ui.shoppinglist

import de.raldetec.app.data.shop.ChooseOtherShopHint
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.shoppinglist.ShoppingListTutorial
import de.raldetec.util.LogUtil

import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.HintResult
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.app.raldetec2020.data.user.hints.Screen

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ShoppingListHintsUseCase(private val view: ShoppingListContract.ShoppingListHintsView,
                               private val hintsMapper: HintsMapper,
                               private val compositeDisposable: CompositeDisposable) {

    /**
     * Set once a tutorial was shown at a list larger than its required size, and never reset here,
     * so it lasts for this instance.
     */
    private var exceededRequiredSize = false

    /**
     * Takes the current item count, because a tutorial's visibility depends on it at the moment
     * the hint arrives.
     */
    fun checkForHints(itemsOnList: Int) {
        hintsMapper.userHintFor(Screen.SHOPPINGLIST)
            .subscribeBy(
                onError = { error -> onHintFetchError(error) },
                onSuccess = { hint -> onHintFetched(itemsOnList, hint) })
            .addTo(compositeDisposable)
    }

    // ---
    // Hint fetch listeners
    // ---

    private fun onHintFetched(
            itemCount: Int,
            result: Pair<Hint<*>, HintResult<*>>
    ) {
        val hint = result.first
        val hintResult = result.second

        // Hints of any other type, and choose-other-shop hints without a ChooseOtherShopResult as
        // extra data, are ignored. Example with requiredShoppingListSize 3: a tutorial shown at 5
        // items sets the flag, and after that a call at 4 items shows nothing while a call at 3
        // shows it.
        when (hint) {
            is ShoppingListTutorial ->
                // Once the size was exceeded, tutorials only show at exactly their required list size
                if (!exceededRequiredSize || itemCount == hint.requiredShoppingListSize) {
                    showTutorial(hint, itemCount)
                }
            is ChooseOtherShopHint -> when (hintResult.extraData) {
                is ChooseOtherShopUseCase.ChooseOtherShopResult -> showChooseOtherShop(
                        hint, hintResult.extraData as ChooseOtherShopUseCase.ChooseOtherShopResult)
            }
        }
    }

    private fun onHintFetchError(error: Throwable) {
        LogUtil.logError(javaClass, "Hint fetch error", error)
    }

    // ---
    // Hint visualization
    // ---

    private fun showChooseOtherShop(
            hint: ChooseOtherShopHint,
            result: ChooseOtherShopUseCase.ChooseOtherShopResult
    ) {
        // The hint is reported as shown right after the dialog is asked for, with no wait for the
        // user.
        view.showChooseOtherShopDialog(result)
        hint.notifyShown(true)
    }

    private fun showTutorial(hint: ShoppingListTutorial, itemCount: Int) {
        // Unlike the dialog, the tutorial counts as shown only when the tooltip Completable
        // completes, so a failed tooltip leaves the hint unreported.
        view
            .showTooltip(hint)
            .subscribeBy(
                onError = { error -> onTooltipError(error) },
                onComplete = { onTooltipShown(hint, itemCount) })
            .addTo(compositeDisposable)
    }

    private fun onTooltipShown(hint: ShoppingListTutorial, itemCount: Int) {
        hint.notifyShown(true)

        // Equal to the required size leaves the flag unchanged, so only a strictly larger list
        // restricts later tutorials.
        if (itemCount > hint.requiredShoppingListSize) {
            exceededRequiredSize = true
        }
    }

    private fun onTooltipError(error: Throwable) {
        LogUtil.logError(javaClass, "Show tooltip error", error)
    }
}
