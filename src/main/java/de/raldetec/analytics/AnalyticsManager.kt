package de.raldetec.analytics

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

/**
 * Manages multiple analytics implementations.
 */
open class AnalyticsManager
/**
 * Creates a new instance.
 *
 * @param raldetecAnalytics analytics implementations.
 */
private constructor(private val raldetecAnalytics: List<RaldetecAnalytic>) {

    /**
     * Executes the given tracking use case.
     *
     * @param useCase use case to be executed.
     */
    fun executeTrackingUseCase(useCase: () -> Unit) {
        // Runs synchronously on the caller's thread, whether or not any analytic is enabled.
        useCase()
    }

    /**
     * Enables or disables tracking for the analytic with the given id.
     *
     * @param id      analytic id.
     * @param enabled indicates if the tracking should be enabled or disabled.
     */
    fun setEnabled(id: Int, enabled: Boolean) {
        // Only the first analytic with this id is toggled. An unknown id is ignored without error.
        raldetecAnalytics.firstOrNull { it.id == id }
            ?.enableTracking(enabled)
    }

    /**
     * Enables or disables tracking for all analytics.
     *
     * @param enabled indicates if the tracking should be enabled or disabled.
     */
    fun setEnabledAll(enabled: Boolean) {
        raldetecAnalytics.forEach { it.enableTracking(enabled) }
    }

    /**
     * Tracks the given event.
     *
     * @param event      event.
     * @param dimensions dimensions.
     */
    fun trackEvent(event: Event, vararg dimensions: Dimension) {
        // Each analytic decides for itself through canTrackEvent, and all of them get the same
        // dimensions. Calls follow the order in which the analytics were added.
        raldetecAnalytics.forEach { if (it.canTrackEvent(event)) it.trackEvent(event, *dimensions) }
    }

    /**
     * Tracks the given page.
     *
     * @param page       page.
     * @param dimensions dimensions.
     */
    fun trackScreen(page: Page, vararg dimensions: Dimension) {
        // An analytic whose canTrackScreen returns false is skipped.
        raldetecAnalytics.forEach { if (it.canTrackScreen(page)) it.trackScreen(page, *dimensions) }
    }

    // build hands this builder's list itself to the manager, so analytics added after build also
    // reach that manager.
    class Builder {

        /**
         * Starts empty. A manager built with no analytics ignores every call.
         */
        private val analytics: MutableList<RaldetecAnalytic> = ArrayList(0)

        /**
         * Adds an `RaldetecAnalytic` instance.
         *
         * @param raldetecAnalytic analytic.
         */
        fun addAnalytic(raldetecAnalytic: RaldetecAnalytic): Builder {
            analytics.add(raldetecAnalytic)
            // Returns the same builder so that calls can be chained.
            return this
        }

        /**
         * Builds a new instance.
         *
         * @return the built instance.
         */
        fun build(): AnalyticsManager = AnalyticsManager(analytics)
    }
}
