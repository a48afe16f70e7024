/*
 * Presenter for the welcome migration screen. Its init block fills both injected fields through
 * the application component, so they are set before any method runs. init() sends the step-4
 * registration tracking at most once per stored flag, onUserContinued() records that the migration
 * happened, and shutdown() releases subscriptions held in compositeDisposable.
 */
package raldetec.digital.app.raldetec2020.ui.migration

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.data.preferences.GenussPreferencesDataSource
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class WelcomeMigrationPresenter : WelcomeMigrationContract.Presenter {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var genussPreferencesDataSource: GenussPreferencesDataSource

    override val compositeDisposable = CompositeDisposable()

    init {
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    /**
     * One-shot tracking guarded by a stored preference: the screen is tracked, the flag is
     * cleared, and then the success event is sent. Later calls do nothing while the flag stays
     * false.
     */
    fun trackRegistrationStep4() {
        if (genussPreferencesDataSource.trackRegistrationStep4) {
            analyticsManager.trackScreen(Page.REGISTRATION_STEP4)
            genussPreferencesDataSource.trackRegistrationStep4 = false
            analyticsManager.trackEvent(Event.REGISTRATION_SUCCESSFUL)
        }
    }

    override fun init() {
        trackRegistrationStep4()
    }

    override fun onUserContinued() {
        // Only persists the migration flag; the presenter does no navigation here.
        genussPreferencesDataSource.isMigratedToRaldetec2020 = true
    }

    override fun shutdown() {
        // clear() disposes the current subscriptions but leaves the container usable, so new ones
        // can still be added afterwards.
        compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // The spread operator forwards the vararg dimensions unchanged to the analytics manager.
        analyticsManager.trackScreen(page, *dimension)
    }
}
