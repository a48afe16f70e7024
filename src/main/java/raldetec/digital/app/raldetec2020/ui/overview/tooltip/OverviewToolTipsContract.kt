/*
 * Declares a view callback that shows a tooltip overlay of a given type and hands back a Boolean
 * result.
 */
package raldetec.digital.app.raldetec2020.ui.overview.tooltip

import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TooltipType

interface OverviewToolTipsContract {

    interface View {
        fun showTooltipOverlay(toolbarType: TooltipType, callback: (Boolean) -> Unit)
    }

}
