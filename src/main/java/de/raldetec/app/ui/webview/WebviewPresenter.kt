/*
 * Forwards screen-tracking calls to an analytics manager that init() injects from the
 * application's data component; the view it holds is never called.
 */
package de.raldetec.app.ui.webview

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class WebviewPresenter(val view: WebviewContract.View) : WebviewContract.Presenter {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override val compositeDisposable = CompositeDisposable()

    override fun init() {
        BaseApplication.getDataComponent().inject(this)
    }

    override fun shutdown() {
        // Nothing to do
    }

    /**
     * Call only after init(), since reading the lateinit analyticsManager before injection throws.
     */
    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }
}
