/*
 * Handles the stage fragment's close request by calling back into the view's close(). It passes
 * screen tracking on to an AnalyticsManager that the application's data component injects.
 */
package de.raldetec.app.ui.status.stage

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication

import javax.inject.Inject

/**
 * Presenter which controls the [StatusStageFragment]
 */
class StatusStagePresenter internal constructor(private val view: StatusStageContract.View) :
    StatusStageContract.Presenter {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Injection runs during construction, so analyticsManager is already set before trackScreen
     * can be called.
     */
    init {
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onCloseActivity() {
        view.close()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }
}
