/*
 * Adapts an injected AtInternetTracker to the RaldetecAnalytic contract, forwarding events and
 * screens with their dimensions as a list. Tracking starts off, and both track methods drop calls
 * until enableTracking(true) is called.
 */
package de.raldetec.analytics.data.atinternet

import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page

/**
[RaldetecAnalytic] implementation for [AtInternetTracker]
 */
class ATInternetWrapper(private val atInternetTracker: AtInternetTracker) : RaldetecAnalytic {
  override val id: Int = 1
  override var trackerEnabled: Boolean = false

  init {
    // Pushes the initial false state to the tracker so it matches trackerEnabled from
    // construction.
    atInternetTracker.enableTracking(trackerEnabled)
  }

  /**
   * Accepts every event, unlike AtInternetAnalytic, which filters by isAtInternetEvent.
   */
  override fun canTrackEvent(event: Event): Boolean {
    // event is ATInternet event by default
    return true
  }

  override fun canTrackScreen(page: Page): Boolean {
    return true
  }

  override fun enableTracking(enable: Boolean) {
    trackerEnabled = enable
    atInternetTracker.enableTracking(enable)
  }

  override fun trackEvent(eventName: Event, vararg dimension: Dimension) {
    if (!trackerEnabled) return
    atInternetTracker.trackEvent(eventName.getValue(null), AtInternetTracker.Type.EVENT, dimension.toList())
  }

  override fun trackScreen(page: Page, vararg dimension: Dimension) {
    if (!trackerEnabled) return
    atInternetTracker.trackEvent(page.value, AtInternetTracker.Type.SCREEN, dimension.toList())
  }
}
