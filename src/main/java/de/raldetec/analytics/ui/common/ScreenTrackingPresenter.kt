package de.raldetec.analytics.ui.common

import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page

/**
 * Screen views go here; click events belong to EventTrackingPresenter.
 */
interface ScreenTrackingPresenter {
    /**
     * The rendered activity is tracked.
     * If you want to track an activity screen, use this method instead
     * @param page the activity name
     */
    fun trackScreen(page: Page, vararg dimension: Dimension)
}
