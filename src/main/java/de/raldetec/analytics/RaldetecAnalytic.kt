package de.raldetec.analytics

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

/**
 * Defines all needed methods to join the analytics for this app.
 */
interface RaldetecAnalytic {

    /**
     * Returns the analytic id.
     */
    val id: Int

    /**
     * Indicates if the collection of the tracking is enabled or not.
     *
     * @param trackerEnabled is tracking enabled or not.
     */
    var trackerEnabled: Boolean

    /**
     * Enables or disables the tracking.
     *
     * @param enable indicates if the tracking is enabled or disabled.
     */
    fun enableTracking(enable: Boolean)

    /**
     * Tracks the given event.
     *
     * @param eventName event to be tracked.
     * @param dimension dimensions.
     */
    fun trackEvent(eventName: Event, vararg dimension: Dimension)

    /**
     * Indicates if the tracking of the given event is possible.
     *
     * @param event event.
     */
    fun canTrackEvent(event: Event): Boolean

    /**
     * Tracks the given screen event.
     *
     * @param page page to be tracked.
     * @param dimension dimensions.
     */
    fun trackScreen(page: Page, vararg dimension: Dimension)

    /**
     * Indicates if the tracking of the given page is possible.
     *
     * @param page page.
     */
    fun canTrackScreen(page: Page): Boolean

    /**
     * AnalyticsManager.setEnabled looks analytics up by these ids and toggles only the first
     * match. Each analytic therefore needs its own id, or the later ones can never be toggled by
     * id. The values are only compared for equality and are not otherwise read here.
     */
    companion object {

        /** Id for the AT Internet tracker.  */
        const val ID_ATI = 1

        /** Id for the essential tracker.  */
        const val ID_ESSENTIAL = 95

        /** Id for the adjust tracker.  */
        const val ID_ADJUST = 9
    }
}
