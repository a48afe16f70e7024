package de.raldetec.analytics.ui.common

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event

/**
 * Counterpart to ScreenTrackingPresenter. Dimensions are optional and may be omitted.
 */
interface EventTrackingPresenter {
    /**
     * A click event occurs. This event is tracked.
     * If you want to track an activity screen, use [trackScreen] instead
     * @param event the click name
     */
    fun trackEvent(event: Event, vararg dimension: Dimension)
}
