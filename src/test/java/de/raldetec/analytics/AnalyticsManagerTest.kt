/*
 * Checks how AnalyticsManager passes calls on to its analytics. One recorder logs what the
 * AdjustWrapper forwards to its tracker. A second analytic accepts only valuephone events. Both
 * are added through the Builder. The test enables all analytics, disables by id, sends three
 * events and one screen, and then compares each recorder's call list, order included.
 */
package de.raldetec.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.adjust.AdjustTracker
import de.raldetec.analytics.data.adjust.AdjustWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manager's fan-out to the Adjust wrapper: enabling by id, and which events reach the tracker. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    private class AdjustCalls : AbstractTracker<AdjustTracker.Type> {
        val calls = mutableListOf<String>()
        override fun enableTracking(enable: Boolean) { calls.add("enabled=$enable") }
        override fun trackEvent(parameter: String, type: AdjustTracker.Type, dimensions: List<Dimension>?) { calls.add("$type $parameter") }
    }

    /** An analytic that takes only valuephone events and records what the manager hands it. */
    private class ValuephoneLike : RaldetecAnalytic {
        val calls = mutableListOf<String>()
        /**
         * This id is what setEnabled(id, ...) matches against. The expected list holds no second
         * enable call here, so the two setEnabled calls in the test are expected to leave this
         * analytic alone.
         */
        override val id = 95
        override var trackerEnabled = false
        override fun enableTracking(enable: Boolean) { calls.add("vp enabled=$enable") }
        override fun trackEvent(eventName: Event, vararg dimension: Dimension) { calls.add("vp $eventName ${dimension.size}") }
        /**
         * The manager is expected to ask this before trackEvent, so of the three events only
         * NOTIFY_COUPONS_VISITED reaches the call list.
         */
        override fun canTrackEvent(event: Event) = event.isValuephoneEvent()
        override fun trackScreen(page: Page, vararg dimension: Dimension) { calls.add("vp screen") }
        /**
         * Returning false means trackScreen is expected never to be called, which is why "vp
         * screen" is absent from the expected list.
         */
        override fun canTrackScreen(page: Page) = false
    }

    @Test
    fun eventsGoOnlyToTheAnalyticsThatTakeThemAndEnablingGoesById() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val adjust = AdjustCalls()
        val vp = ValuephoneLike()
        val manager = AnalyticsManager.Builder().addAnalytic(AdjustWrapper(resources, adjust)).addAnalytic(vp).build()

        manager.setEnabledAll(true)
        // No added analytic has this id, and the expected lists show that it causes no
        // enableTracking call on either one.
        manager.setEnabled(RaldetecAnalytic.ID_ADJUST + 1000, false)
        // Disabling by ID_ADJUST reaches only the wrapper's tracker, giving its second entry
        // "enabled=false".
        manager.setEnabled(RaldetecAnalytic.ID_ADJUST, false)
        // LOGIN is an Adjust event, but this build's token is adjust_no_token; the others are not Adjust events
        manager.trackEvent(Event.LOGIN)
        manager.trackEvent(Event.BUTTON_TAP)
        manager.trackEvent(Event.NOTIFY_COUPONS_VISITED)
        manager.trackScreen(Page.values().first())
        // No event reaches the Adjust tracker, so its list holds just the enable-all call and then
        // the disable-by-id call.
        assertEquals(listOf("enabled=true", "enabled=false"), adjust.calls)
        // The trailing 0 is the vararg dimension count, because trackEvent was called with the
        // event alone.
        assertEquals(listOf("vp enabled=true", "vp NOTIFY_COUPONS_VISITED 0"), vp.calls)
    }
}
