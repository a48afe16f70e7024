/*
 * Shows an intro overlay anchored to the checkout tab's floating button, with text and icon chosen
 * by whether the user has a payment method. show picks the resource pair, finds the target view
 * and hands both to configureCheckoutTooltip inside the styled overlay builder. If the menu item
 * or its button is not found, no overlay appears.
 */
package raldetec.digital.app.raldetec2020.ui.overview.tooltip.overlay

import android.view.View
import com.codertainment.materialintro.view.MaterialIntroView
import de.raldetec.app.ui.tooltips.TooltipConfigHelper
import de.raldetec.app.ui.tooltips.materialIntroWithTextStyle
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020MainActivity

object OverviewTabBarCheckoutToolTipOverlay {
    fun show(activity: Raldetec2020MainActivity, userHasPayment: Boolean = false) {
        // The first element is a string id and the second a drawable id. For example,
        // userHasPayment = true gives the CashDesk_Payment text with ic_buy, while the default
        // false gives CashDesk_Loyalty with ic_point.
        val bothTextIds = if (userHasPayment) {
            Pair(
                R.string.Tooltip_Overview_Tabbar_CashDesk_Payment,
                R.drawable.ic_buy
            )
        } else {
            Pair(
                R.string.Tooltip_Overview_Tabbar_CashDesk_Loyalty,
                R.drawable.ic_point
            )
        }
        // A new helper is built on every call, whereas the benefits overlay accepts one as a
        // parameter.
        val tooltipConfigHelper = TooltipConfigHelper(activity)
        val tooltipConfig = tooltipConfigHelper.tooltipDefaultConfig

        activity.findViewById<View>(R.id.menuItemCheckout)?.findViewById<View>(R.id.menuFab)
            ?.let { targetView ->
                materialIntroWithTextStyle(activity, true, tooltipConfig, R.style.Footnote_2) {
                    configureCheckoutTooltip(bothTextIds, activity, targetView, this)
                }
            }
    }

    private fun configureCheckoutTooltip(
        bothTextIds: Pair<Int, Int>,
        activity: Raldetec2020MainActivity,
        targetView: View,
        materialIntroView: MaterialIntroView
    ) {
        // infoTextId is a string resource and iconId a drawable resource, matching the order in
        // which show builds the pair.
        val (infoTextId, iconId) = bothTextIds

        materialIntroView.apply {
            setInfoText(activity.applicationContext.getString(infoTextId))
            setHelpIconResource(iconId)
            setTargetView(targetView)
            setViewId("menuCheckout")
        }
    }
}
