/*
 * An RxJava consumer that, for each emitted tooltip type, asks the view to show the tooltip
 * overlay and gives it a callback that reports back to the hint passed at construction.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import raldetec.digital.app.raldetec2020.data.user.hints.Hint
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TabBarCheckoutTooltip
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TooltipType
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the tooltip overlay and notifies the hint once the tooltip was shown.
 */
internal class TooltipShownConsumer(
    private val presenter: OverviewPresenter,
    private val hint: Hint<*>
) : Consumer<TooltipType> {
    override fun accept(tooltipType: TooltipType) {
        presenter.handleShowTooltip(type = tooltipType)
    }

    private fun OverviewPresenter.handleShowTooltip(type: TooltipType) {
        // The hint must be a TabBarCheckoutTooltip: the cast runs only when the view calls the
        // callback, and the callback's argument goes straight to notifyShown.
        view.showTooltipOverlay(type = type, onShownCallback = { (hint as TabBarCheckoutTooltip).notifyShown(it) })
    }
}
