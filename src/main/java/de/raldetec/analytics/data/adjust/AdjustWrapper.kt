/*
 * Bridges RaldetecAnalytic events to an Adjust tracker. An event's resource value is used as the
 * Adjust token, and events whose token equals the no-token resource are dropped. Screens are never
 * tracked, because canTrackScreen returns false, so AnalyticsManager skips trackScreen.
 */
package de.raldetec.analytics.data.adjust

import android.content.res.Resources
import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.R
import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

/**
 * Implements the `RaldetecAnalytic` interface for AdjustTracker.
 */
class AdjustWrapper(private val resources: Resources, private val adjustTracker: AbstractTracker<AdjustTracker.Type>) : RaldetecAnalytic {

    override val id = RaldetecAnalytic.ID_ADJUST

    override var trackerEnabled: Boolean = false

    /**
     * The placeholder string resource marks events without a real Adjust token, so a value equal
     * to it is rejected.
     */
    private fun hasValidToken(adjustToken: String): Boolean = !(resources.getString(R.string.adjust_no_token) == adjustToken)

    override fun enableTracking(enable: Boolean) {
        trackerEnabled = enable
        adjustTracker.enableTracking(enable)
    }

    /**
     * Dimensions are not forwarded; Adjust receives only the token, with type EVENT and a null
     * dimension list.
     */
    override fun trackEvent(eventName: Event, vararg dimensions: Dimension) {
        eventName.getValue(resources).let { adjustToken ->
            if (hasValidToken(adjustToken)) {
                adjustTracker.trackEvent(adjustToken, AdjustTracker.Type.EVENT, null)
            }
        }
    }

    override fun canTrackEvent(event: Event): Boolean = event.isAdjustEvent()

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // Not supported
    }

    override fun canTrackScreen(page: Page): Boolean = false
}
