/*
 * Shows a gesture tooltip for the shopping list, chosen by the hint type: swipe for the remove
 * tooltip and tap for the edit tooltip. show picks the text and icon, takes the rectangle
 * configuration from TooltipConfigHelper and hands both to materialIntroWithTextStyle.
 * configureIntroView then fills the MaterialIntroView and points it at the given view.
 */
package raldetec.digital.app.ui.shoppinglist

import android.app.Activity
import android.view.View

import com.codertainment.materialintro.view.MaterialIntroView

import de.raldetec.app.data.shoppinglist.ShoppingListEditTooltip
import de.raldetec.app.data.shoppinglist.ShoppingListRemoveTooltip
import de.raldetec.app.ui.tooltips.TooltipConfigHelper
import de.raldetec.app.ui.tooltips.materialIntroWithTextStyle

import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.shoppinglist.R

object ShoppingListTooltipOverlay {

    /**
     * Shows a tooltip tap to edit/swipe to delete
     */
    fun show(activity: Activity, view: View, tooltip: Hint<*>) {
        val config = TooltipConfigHelper(activity).tooltipRectangleConfig
        // Only the remove and edit tooltips are handled; any other hint throws
        // IllegalArgumentException before anything is shown.
        val (info, iconResource) = when (tooltip) {
            is ShoppingListRemoveTooltip ->
                Pair(activity.getString(R.string.Tooltip_ShoppingList_Swipe), R.drawable.ic_gesture_swipe)
            is ShoppingListEditTooltip ->
                Pair(activity.getString(R.string.Tooltip_ShoppingList_Tap), R.drawable.ic_gesture_tap)
            else -> throw IllegalArgumentException("Can't handle tooltip " + tooltip)
        }

        // The block runs with the MaterialIntroView as receiver, so it is passed in as this.
        materialIntroWithTextStyle(activity, true, config, R.style.Footnote_2) {
            configureIntroView(Pair(info, iconResource), view, this)
        }
    }

    private fun configureIntroView(
            data: Pair<String, Int>,
            shoppingListRecyclerView: View,
            introMaterialView: MaterialIntroView
    ) =
            with(introMaterialView) {
                setInfoText(data.first)
                setHelpIconResource(data.second)
                setTargetView(shoppingListRecyclerView)
                // Both tooltip types use this same view id.
                setViewId("shoppingList")
            }
}
