/*
 * Adapts the analytics interface to a ValuephoneTracker built from the given Statistics. Only
 * events reporting isValuephoneEvent are accepted, screens are refused and ignored, and enabling
 * is mirrored onto the tracker.
 */
package de.raldetec.analytics.data.vp

import com.dratarel.wsmodule.remote.Statistics

import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

class ValuePhoneAnalytic(statistics: Statistics) : RaldetecAnalytic {
    private val tracker = ValuephoneTracker(statistics)
    override val id = 95
    /**
     * Starts false and afterwards always holds the last value also passed to the tracker.
     */
    override var trackerEnabled: Boolean = false

    override fun canTrackEvent(event: Event): Boolean {
        return event.isValuephoneEvent()
    }

    override fun canTrackScreen(page: Page): Boolean {
        // screen views are not tracked here
        return false
    }

    override fun enableTracking(enable: Boolean) {
        trackerEnabled = enable
        tracker.enableTracking(enable)
    }

    override fun trackEvent(eventName: Event, vararg dimensions: Dimension) {
        // Only the event's name is forwarded, tagged as Type.EVENT, with the vararg dimensions
        // copied into a list in call order.
        tracker.trackEvent(eventName.name, ValuephoneTracker.Type.EVENT, dimensions.toList())
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // no-op
    }
}
