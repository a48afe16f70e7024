/*
 * Looks up the benefits tab's icon inside the main activity's tab bar and, when both lookups
 * succeed, shows a styled intro overlay anchored to it with benefits text and a coupon icon. If
 * either view is missing, nothing is shown and no error is raised.
 */
package raldetec.digital.app.raldetec2020.ui.overview.tooltip.overlay

import android.view.View
import com.codertainment.materialintro.view.MaterialIntroView
import de.raldetec.app.ui.tooltips.TooltipConfigHelper
import de.raldetec.app.ui.tooltips.materialIntroWithTextStyle
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020MainActivity

object OverviewTabBarBenefitsToolTipOverlay {

    fun show(
        activity: Raldetec2020MainActivity,
        tooltipConfigHelper: TooltipConfigHelper = TooltipConfigHelper(activity)
    ) {
        val tooltipConfig = tooltipConfigHelper.tooltipDefaultConfig
        // The icon is searched only inside the benefits menu item, so a menuIcon belonging to
        // another tab cannot be picked up.
        activity.findViewById<View>(R.id.menuItemBenefits)?.findViewById<View>(R.id.menuIcon)
            ?.let { view ->
                materialIntroWithTextStyle(activity, true, tooltipConfig, R.style.Footnote_2) {
                    configureBenefitsTooltip(activity, view, this)
                }
            }
    }

    private fun configureBenefitsTooltip(
        activity: Raldetec2020MainActivity,
        view: View,
        materialIntroView: MaterialIntroView
    ) {
        val infoTextId = R.string.Tooltip_Overview_Tabbar_Benefits
        val iconId = R.drawable.ic_coupon

        materialIntroView.apply {
            setInfoText(activity.applicationContext.getString(infoTextId))
            setHelpIconResource(iconId)
            setTargetView(view)
            // This fixed id differs from the "menuCheckout" id used by the checkout overlay.
            setViewId("menuBenefits")
            padding = context.resources.getDimensionPixelSize(R.dimen.four_grid_unit)
        }
    }
}
